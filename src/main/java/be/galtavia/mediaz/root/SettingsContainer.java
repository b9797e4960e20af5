/*
 * Holds the app's settings and answers each getter, often with a fallback. On construction it
 * loads a SettingsResponse saved in preferences. If none is saved, or it converts to null, it
 * parses the bundled JSON asset, saves that to preferences and uses it instead. update replaces
 * the settings in memory only. Every getter first calls ensureData, which reloads from preferences
 * whenever the in-memory settings are null.
 */
package be.galtavia.mediaz.root;

import android.content.Context;
import android.text.TextUtils;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AssetsHelper;
import be.galtavia.mediaz.helper.PreferencesHelper;
import be.galtavia.mediaz.http.model.SettingsResponse;
import be.galtavia.mediaz.http.model.StampSettings;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.MailData;
import be.galtavia.mediaz.model.Settings;
import be.galtavia.mediaz.model.SocialNetwork;

import com.google.gson.Gson;

import java.util.List;

public class SettingsContainer {
  private static final String HARDCODED_JSON_SETTINGS_FILE_NAME = "json/settings.json";

  private Context mContext;
  private Settings mSettings;

  public SettingsContainer(final Context context) {
    mContext = context;

    // get settings from prefs if there are, or from hardcoded ones
    loadSettingsFromPrefs(context);
  }

  /**
   * Replaces the in-memory settings without saving them. Passing null makes the next getter reload
   * from preferences.
   */
  public void update(Settings settings) {
    mSettings = settings;
  }

  /**
   * A null or empty site in the settings falls back to the api_site string resource.
   */
  public String getCommonSite() {
    ensureData();
    if (TextUtils.isEmpty(mSettings.getCommonSite())) {
      return mContext.getString(R.string.api_site);
    } else {
      return mSettings.getCommonSite();
    }
  }

  /**
   * Values of -1 or below count as unset; for example, a stored -1 yields 60, while a stored 0 is
   * returned as 0. The int getters below follow the same rule, each with its own fallback.
   */
  public int getThreadRefreshRate() {
    ensureData();
    return mSettings.getThreadRefreshRate() > -1 ? mSettings.getThreadRefreshRate()
        : 60;
  }

  public int getLiveDelayToShowLiveBeforeRealStart() {
    ensureData();
    return mSettings.getLiveDelayToShowLiveBeforeRealStart() > -1
        ? mSettings.getLiveDelayToShowLiveBeforeRealStart()
        : 300;
  }

  public int getLiveLoopTime() {
    ensureData();
    return mSettings.getLiveLoopTime() > -1 ? mSettings.getLiveLoopTime() : 10;
  }

  public int getAgendaId() {
    ensureData();
    return mSettings.getAgendaId() > -1 ? mSettings.getAgendaId() : 73;
  }

  public int getPremiumChannelId() {
    ensureData();
    return mSettings.getPremiumChannelId() > -1 ? mSettings.getPremiumChannelId() : 34;
  }

  /**
   * The id (4831 when unset) is formatted into the api_folder string resource, so callers get the
   * resource text rather than the bare number.
   */
  public String getDossierTimeline() {
    ensureData();
    int id = mSettings.getDossierTimeline() > -1 ? mSettings.getDossierTimeline() : 4831;
    return mContext.getString(R.string.api_folder, id);
  }

  /**
   * A null or empty URL falls back to the delete_profile_fallback_url resource.
   */
  public String getDeleteProfile() {
    ensureData();
    return !TextUtils.isEmpty(mSettings.getDeleteProfileUrl())
        ? mSettings.getDeleteProfileUrl()
        : mContext.getString(R.string.delete_profile_fallback_url);
  }

  public int getMixtapesId() {
    ensureData();
    return mSettings.getMixtapesId() > -1 ? mSettings.getMixtapesId() : 11034;
  }

  public int getPunchTalkId() {
    ensureData();
    return mSettings.getPunchTalkId() > -1 ? mSettings.getPunchTalkId() : 11044;
  }

  public int getNbArticlesToReadBeforeSurvey() {
    ensureData();
    return mSettings.getNbArticlesToReadBeforeSurvey() > -1
        ? mSettings.getNbArticlesToReadBeforeSurvey()
        : 10;
  }

  /**
   * Only null triggers the fallback pattern; an empty string from the settings is returned as it
   * is.
   */
  public String getQualifioRegex() {
    ensureData();
    return mSettings.getQualifioRegex() != null ? mSettings.getQualifioRegex()
        : "src=\\\"\\/\\/(?<qualifioUrl>campagne\\.rtbf[^\\\"]+)\\\"";
  }

  /**
   * This getter and the ones below it pass values through with no fallback, so they return null
   * when the settings lack a value.
   */
  public List<StampSettings> getStampSettings() {
    ensureData();
    return mSettings.getStampSettings();
  }

  public String getRatingSurveyQualifioUrl() {
    ensureData();
    return mSettings.getRatingSurveyQualifioUrl();
  }

  public String getRatingPlayStoreUrl() {
    ensureData();
    return mSettings.getRatingPlayStoreUrl();
  }

  public String getCguUrl() {
    ensureData();
    return mSettings.getCguUrl();
  }

  public String getPrivacyUrl() {
    ensureData();
    return mSettings.getPrivacyUrl();
  }

  public String getLegalUrl() {
    ensureData();
    return mSettings.getLegalUrl();
  }

  /**
   * Returns null instead of throwing when the list is missing or shorter than index + 1. For
   * example, with 2 links, index 1 gives the second link and index 2 gives null.
   */
  public SocialNetwork getSocialNetworkLink(int index) {
    ensureData();

    List<SocialNetwork> links = mSettings.getSocialNetworkLinks();
    if (links != null && !links.isEmpty() && links.size() >= index + 1) {
      return links.get(index);
    }

    return null;
  }

  public MailData getBugMailData() {
    ensureData();
    return mSettings.getBugMailData();
  }

  public MailData getFeedbackMailData() {
    ensureData();
    return mSettings.getFeedbackMailData();
  }

  /**
   * Looks up the page by the screen's label. Returns null when there is no page map or no entry
   * for that label.
   */
  public GemiusPage getGemiusPage(GemiusPage.Screen screen) {
    ensureData();
    return mSettings.getGemiusPages() != null
        ? mSettings.getGemiusPages().get(screen.getLabel())
        : null;
  }

  private void save(SettingsResponse response) {
    PreferencesHelper.saveSettingsResponse(mContext, response);
  }

  /**
   * Lazy reload guard that every public getter calls first.
   */
  private void ensureData() {
    if (mSettings == null) {
      loadSettingsFromPrefs(mContext);
    }
  }

  /**
   * Saved settings win over the asset. The asset is written to preferences only when nothing
   * usable was saved, so later loads read that saved copy.
   */
  private void loadSettingsFromPrefs(Context context) {
    boolean loaded = false;

    SettingsResponse savedResponse = PreferencesHelper.getSettingsResponse(context);
    if (savedResponse != null) {
      Settings settings = savedResponse.toSettings();
      // A saved response that converts to null is treated like no saved response, and the asset is
      // used.
      if (settings != null) {
        update(savedResponse.toSettings());
        loaded = true;
      }
    }

    if (!loaded) {
      // Parses the bundled settings.json asset with Gson into the same SettingsResponse type that
      // preferences hold.
      String json = AssetsHelper.loadStringFile(context, HARDCODED_JSON_SETTINGS_FILE_NAME);
      final Gson gson = new Gson();
      final SettingsResponse defaultResponse = gson.fromJson(json, SettingsResponse.class);

      // store the hardcoded settings in the preferences
      PreferencesHelper.saveSettingsResponse(mContext, defaultResponse);

      update(defaultResponse.toSettings());
    }
  }
}
