/*
 * Builds profile choice lists from Android string resources through the held Context. The two
 * country lists are delegated to CountriesProvider.
 */
package be.galtavia.mediaz.repository.profile;

import android.content.Context;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Country;
import be.galtavia.mediaz.model.Gender;
import be.galtavia.mediaz.ui.user.profile.CountriesProvider;

import com.sollevia.gigya.model.Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileRepositoryImpl implements ProfileRepository {
    private Context mContext;

    public ProfileRepositoryImpl(Context context) {
        mContext = context;
    }

    @Override
    public List<Gender> createGendersList() {
        // Wrapped in a new ArrayList because Arrays.asList is fixed-size, so callers get a list
        // they can add to or remove from. The order is unknown, female, male. The labels are
        // resolved on each call from the Context's current resources.
        return new ArrayList<Gender>(Arrays.asList(
                new Gender(Profile.Gender.UNKNOWN, mContext.getString(R.string.edit_profile_sex_unknown)),
                new Gender(Profile.Gender.FEMALE, mContext.getString(R.string.edit_profile_sex_women)),
                new Gender(Profile.Gender.MALE, mContext.getString(R.string.edit_profile_sex_men))
        ));
    }

    @Override
    public List<Country> createFrequentCountriesList() {
        return CountriesProvider.createFrequentCountriesList(mContext);
    }

    @Override
    public List<Country> createOtherCountriesList() {
        return CountriesProvider.createOtherCountriesList(mContext);
    }

    @Override
    public String getFrequentCountriesListHeader() {
        // Header text is read from resources at call time, so it follows the Context's current
        // configuration.
        return mContext.getString(R.string.signup_frequent_countries);
    }

    @Override
    public String getOtherCountriesListHeader() {
        return mContext.getString(R.string.signup_other_countries);
    }
}
