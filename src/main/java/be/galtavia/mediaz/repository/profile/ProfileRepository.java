/*
 * Contract for the data an edit-profile screen lists: gender choices, frequent and other
 * countries, and the header text for each country list.
 */
package be.galtavia.mediaz.repository.profile;

import be.galtavia.mediaz.model.Country;
import be.galtavia.mediaz.model.Gender;

import java.util.List;

public interface ProfileRepository {
    List<Gender> createGendersList();
    List<Country> createFrequentCountriesList();
    List<Country> createOtherCountriesList();
    String getFrequentCountriesListHeader();
    String getOtherCountriesListHeader();
}
