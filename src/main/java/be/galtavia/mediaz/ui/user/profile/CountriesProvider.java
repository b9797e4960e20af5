/*
 * Builds the two country lists for the profile screen by reading a JSON asset file and parsing it
 * with Gson into Country objects. Nothing is cached, so every call reads and parses its file
 * again.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.content.Context;

import be.galtavia.mediaz.helper.AssetsHelper;
import be.galtavia.mediaz.model.Country;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CountriesProvider {

    private static final String HARDCODED_JSON_FREQUENT_COUNTRIES_FILE_NAME = "json/frequent_countries.json";
    private static final String HARDCODED_JSON_OTHER_COUNTRIES_FILE_NAME = "json/other_countries.json";

    public static List<Country> createFrequentCountriesList(Context context) {
        String jsonFrequentCountries = AssetsHelper.loadStringFile(context, HARDCODED_JSON_FREQUENT_COUNTRIES_FILE_NAME);
        return createCountriesList(jsonFrequentCountries);
    }

    public static List<Country> createOtherCountriesList(Context context){
        String jsonOtherCountries = AssetsHelper.loadStringFile(context, HARDCODED_JSON_OTHER_COUNTRIES_FILE_NAME);
        return createCountriesList(jsonOtherCountries);
    }

    /**
     * The argument is the JSON text read from the asset, expected to be an array; the anonymous
     * TypeToken keeps the List<Country> element type, which a plain List.class would lose to
     * erasure.
     */
    private static List<Country> createCountriesList(String jsonFileName){
        Gson gson = new Gson();
        return gson.fromJson(jsonFileName, new TypeToken<List<Country>>(){}.getType());
    }

}
