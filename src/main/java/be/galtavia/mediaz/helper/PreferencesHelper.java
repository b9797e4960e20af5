/*
 * Stores app state in one private shared-preferences file. Settings objects are kept as Gson JSON
 * strings, the read articles as a JSON set of ids, and the launch and survey flags as booleans.
 * Every write uses apply(), which updates the in-memory values at once and writes to disk in the
 * background. Getters return null or a default when a key was never written, and the clear methods
 * remove a key so the next read falls back the same way.
 */
package be.galtavia.mediaz.helper;

import android.content.Context;
import android.content.SharedPreferences;

import be.galtavia.mediaz.http.model.SettingsResponse;
import be.galtavia.mediaz.model.UserSettings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;

public class PreferencesHelper {

    private static final String PREFS_FILE = "mediaz.prefs";

    private static final String PREFS_SETTINGS = "PREFS_SETTINGS";
    private static final String PREFS_USER_SETTINGS = "PREFS_USER_SETTINGS";
    private static final String PREFS_READ_ARTICLES_IDS = "PREFS_READ_ARTICLES_IDS";
    private static final String PREFS_WAS_SURVEY_POP_UP_SHOWN = "PREFS_WAS_SURVEY_POP_UP_SHOWN";

    private static final String PREFS_IS_FIRST_LAUNCH = "PREFS_IS_FIRST_LAUNCH";
    private static final String PREFS_IS_FIRST_ALARM_LAUNCH = "PREFS_IS_FIRST_ALARM_LAUNCH";

    /**
     * Serialises the whole response into one string; a later save replaces it rather than merging.
     */
    public static void saveSettingsResponse(Context pContext, SettingsResponse pSettingsResponse) {
        getSharedPreferences(pContext)
                .edit()
                .putString(PREFS_SETTINGS, new Gson().toJson(pSettingsResponse, SettingsResponse.class))
                .apply();
    }

    /**
     * Returns null until saveSettingsResponse has run, and again after clearSettingsResponse.
     */
    public static SettingsResponse getSettingsResponse(Context pContext) {
        SettingsResponse settingsResponse = null;
        String jsonSettings = getSharedPreferences(pContext).getString(PREFS_SETTINGS, null);

        if (jsonSettings != null) {
            settingsResponse = new Gson().fromJson(jsonSettings, SettingsResponse.class);
        }

        return settingsResponse;
    }

    public static void clearSettingsResponse(Context pContext) {
        getSharedPreferences(pContext).edit().remove(PREFS_SETTINGS).apply();
    }

    public static void saveUserSettings(Context pContext, UserSettings pUserSettings) {
        getSharedPreferences(pContext)
                .edit()
                .putString(PREFS_USER_SETTINGS, new Gson().toJson(pUserSettings, UserSettings.class))
                .apply();
    }

    /**
     * Returns null when no user settings were saved yet, so callers must handle a first run.
     */
    public static UserSettings getUserSettings(Context pContext) {
        UserSettings userSettings = null;
        String jsonUserSettings = getSharedPreferences(pContext).getString(PREFS_USER_SETTINGS, null);

        if (jsonUserSettings != null) {
            userSettings = new Gson().fromJson(jsonUserSettings, UserSettings.class);
        }

        return userSettings;
    }

    /**
     * saves the articleId if not yet known
     * @param pContext
     * @param pArticleId identifyer of the article
     * @return how many unique articles read (so far)
     */
    public static int incrementArticleCount(Context pContext, String pArticleId) {
        HashSet<String> readArticleIds;

        String jsonArticleIds = getSharedPreferences(pContext).getString(PREFS_READ_ARTICLES_IDS, null);
        if (jsonArticleIds != null) {
            // The TypeToken carries the HashSet<String> generic type so Gson can rebuild the set
            // with its element type.
            Type type = new TypeToken<HashSet<String>>(){}.getType();
            readArticleIds = new Gson().fromJson(jsonArticleIds, type);
        } else {
            readArticleIds = new HashSet<>();
        }

        // Adding an id already present leaves the set unchanged. With {a, b} stored, reading b
        // again returns 2, then reading c returns 3.
        readArticleIds.add(pArticleId);

        // The whole set is rewritten on each call, so its stored size grows with every distinct
        // article.
        getSharedPreferences(pContext)
                .edit()
                .putString(PREFS_READ_ARTICLES_IDS, new Gson().toJson(readArticleIds))
                .apply();

        return readArticleIds.size();
    }

    public static void clearArticleReadCount(Context pContext) {
        getSharedPreferences(pContext).edit().remove(PREFS_READ_ARTICLES_IDS).apply();
    }

    /**
     * Defaults to false until the flag is set.
     */
    public static boolean wasSurveyPopUpShown(Context pContext) {
        return getSharedPreferences(pContext).getBoolean(PREFS_WAS_SURVEY_POP_UP_SHOWN, false);
    }

    public static void setWasSurveyPopUpShown(Context pContext, boolean pSurveyPopUpShown) {
        getSharedPreferences(pContext).edit().putBoolean(PREFS_WAS_SURVEY_POP_UP_SHOWN, pSurveyPopUpShown).apply();
    }

    /**
     * Defaults to true, so a fresh install reports a first launch until setIsFirstLaunch is called
     * with false.
     */
    public static boolean isFirstLaunch(Context pContext) {
        return getSharedPreferences(pContext).getBoolean(PREFS_IS_FIRST_LAUNCH, true);
    }

    public static void setIsFirstLaunch(Context pContext, boolean pIsFirstLaunch) {
        getSharedPreferences(pContext).edit().putBoolean(PREFS_IS_FIRST_LAUNCH, pIsFirstLaunch).apply();
    }

    /**
     * Kept apart from the general first-launch flag, with the same true default.
     */
    public static boolean isFirstAlarmLaunch(Context pContext) {
        return getSharedPreferences(pContext).getBoolean(PREFS_IS_FIRST_ALARM_LAUNCH, true);
    }

    public static void setIsFirstAlarmLaunch(Context pContext, boolean pIsFirstAlarmLaunch) {
        getSharedPreferences(pContext).edit().putBoolean(PREFS_IS_FIRST_ALARM_LAUNCH, pIsFirstAlarmLaunch).apply();
    }

    /**
     * Context.MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences getSharedPreferences(Context pContext) {
        return pContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }
}
