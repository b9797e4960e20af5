/*
 * Gson model of the app settings reply, flattened by toSettings into the Settings domain object.
 * Scalar ints and strings are copied as they are. Each optional nested object is null-checked and,
 * if present, has one value pulled out of it or is converted by its own helper. Stamps become
 * StampSettings, and the four social network URLs become SocialNetwork entries tagged with
 * analytics labels. The Gemius block is turned into a page map by SettingsGemiusResponse.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.model.MailData;
import be.galtavia.mediaz.model.Settings;
import be.galtavia.mediaz.model.SocialNetwork;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsResponse {
    /**
     * Used when Gson builds instances. Keys absent from the JSON leave fields at Java defaults:
     * null for objects, 0 for ints.
     */
    public SettingsResponse() {
    }

    /**
     * Builds a response without parsing and sets only the listed fields. Every other field, such
     * as the premium channel id or the social links, stays null or 0, and toSettings then skips or
     * copies those defaults.
     */
    public SettingsResponse(String commonSite, int threadRefreshRate, int liveDelayToShowLiveBeforeRealStart,
                            int liveLoopTime, int agendaId, int dossierTimeline, List<StampResponse> stampsSettings) {
        mCommonSite = commonSite;
        mThreadRefreshRate = threadRefreshRate;
        mLiveDelayToShowLiveBeforeRealStart = liveDelayToShowLiveBeforeRealStart;
        mLiveLoopTime = liveLoopTime;
        mAgendaId = agendaId;
        mDossierTimeline = dossierTimeline;
        mStampsSettings = stampsSettings;
    }

    @SerializedName("common_site")
    private String mCommonSite;

    /**
     * A missing key leaves an int field at 0, and toSettings passes that 0 on unchanged.
     */
    @SerializedName("thread_refresh_rate")
    private int mThreadRefreshRate;

    @SerializedName("live_delay_to_show_live_before_real_start")
    private int mLiveDelayToShowLiveBeforeRealStart;

    @SerializedName("live_loop_time")
    private int mLiveLoopTime;

    @SerializedName("agenda_id")
    private int mAgendaId;

    @SerializedName("premium_channel_id")
    private int mPremiumChannelid;

    @SerializedName("articles_embed_qualifio_regex")
    private String mQualifioRegex;

    @SerializedName("program_punchtalk")
    private ProgramPunchtalk mProgramPunchtalk;

    @SerializedName("program_mixtapes")
    private ProgramMixtapes mProgramMixtapes;

    @SerializedName("sso_delete_profile_web_link")
    private SsoDeleteProfileWebLink mDeleteProfile;

    @SerializedName("dossier_timeline")
    private int mDossierTimeline;

    @SerializedName("stamps")
    private List<StampResponse> mStampsSettings;

    @SerializedName("social_network_facebook")
    private SocialNetworkResponse mSocialNetworkFacebook;

    @SerializedName("social_network_snapchat")
    private SocialNetworkResponse mSocialNetworkSnapchat;

    @SerializedName("social_network_instagram")
    private SocialNetworkResponse mSocialNetworkInstagram;

    @SerializedName("social_network_youtube")
    private SocialNetworkResponse mSocialNetworkYoutube;

    /**
     * The rating, terms, privacy and legal entries reuse SocialNetworkResponse only for its url
     * field.
     */
    @SerializedName("rating_survey_qualifio")
    private SocialNetworkResponse mRatingSurveyQualifio;

    @SerializedName("rating_play_store")
    private SocialNetworkResponse mRatingPlayStore;

    @SerializedName("nb_articles_to_read_before_survey")
    private int mNbArticlesToReadBeforeSurvey;

    @SerializedName("mediaz_web_cgu")
    private SocialNetworkResponse mCguUrl;

    @SerializedName("mediaz_web_privacy")
    private SocialNetworkResponse mPrivacyUrl;

    @SerializedName("mediaz_web_legal")
    private SocialNetworkResponse mLegalUrl;

    @SerializedName("contact_us_bug")
    private MailDataResponse mBugMailDataResponse;

    @SerializedName("contact_us_feedback")
    private MailDataResponse mFeedbackMailDataResponse;

    /**
     * The nested settings key carries the Gemius statistics block.
     */
    @SerializedName("settings")
    private SettingsGemiusResponse mGemiusSettings;

    /**
     * Builds a fresh Settings on each call and does not modify the response.
     */
    public Settings toSettings() {
        Settings settings = new Settings();

        settings.setCommonSite(mCommonSite);
        settings.setThreadRefreshRate(mThreadRefreshRate);
        settings.setLiveDelayToShowLiveBeforeRealStart(mLiveDelayToShowLiveBeforeRealStart);
        settings.setLiveLoopTime(mLiveLoopTime);
        settings.setAgendaId(mAgendaId);
        settings.setPremiumChannelId(mPremiumChannelid);
        settings.setDossierTimeline(mDossierTimeline);
        settings.setNbArticlesToReadBeforeSurvey(mNbArticlesToReadBeforeSurvey);
        settings.setQualifioRegex(mQualifioRegex);

        // For each optional nested object below, the matching Settings setter is called only when
        // the object is present; otherwise that setter is skipped.
        if (mDeleteProfile != null) {
            settings.setDeleteProfileUrl(mDeleteProfile.mDeleteProfileUrl);
        }

        if (mProgramMixtapes != null) {
            settings.setMixtapesId(mProgramMixtapes.mId);
        }

        if (mProgramPunchtalk != null) {
            settings.setPunchTalkId(mProgramPunchtalk.mId);
        }

        if (mRatingSurveyQualifio != null) {
            settings.setRatingSurveyQualifioUrl(mRatingSurveyQualifio.getUrl());
        }

        if (mRatingPlayStore != null) {
            settings.setRatingPlayStoreUrl(mRatingPlayStore.getUrl());
        }

        if (mCguUrl != null) {
            settings.setCguUrl(mCguUrl.getUrl());
        }

        if (mPrivacyUrl != null) {
            settings.setPrivacyUrl(mPrivacyUrl.getUrl());
        }

        if (mLegalUrl != null) {
            settings.setLegalUrl(mLegalUrl.getUrl());
        }

        // An empty list, not null, is stored when the stamps key is absent. Each entry is copied
        // field by field into a new StampSettings.
        List<StampSettings> stampsSettings = new ArrayList<>();
        if (mStampsSettings != null) {
            for (StampResponse stampResponse : mStampsSettings) {
                StampSettings stampSettings = new StampSettings();
                stampSettings.setId(stampResponse.getId());
                stampSettings.setColor(stampResponse.getColor());
                stampSettings.setLabel(stampResponse.getLabel());

                stampsSettings.add(stampSettings);
            }
        }

        settings.setStampSettings(stampsSettings);

        // A missing network gives a null slot instead of being dropped from the list.
        SocialNetwork facebook = (mSocialNetworkFacebook != null) ? new SocialNetwork(mSocialNetworkFacebook.getUrl(), AnalyticsHelper.Label.FACEBOOK.getLabel()) : null;
        SocialNetwork snapchat = (mSocialNetworkSnapchat != null) ? new SocialNetwork(mSocialNetworkSnapchat.getUrl(), AnalyticsHelper.Label.SNAPCHAT.getLabel()) : null;
        SocialNetwork instagram = (mSocialNetworkInstagram != null) ? new SocialNetwork(mSocialNetworkInstagram.getUrl(), AnalyticsHelper.Label.INSTAGRAM.getLabel()) : null;
        SocialNetwork youtube = (mSocialNetworkYoutube != null) ? new SocialNetwork(mSocialNetworkYoutube.getUrl(), AnalyticsHelper.Label.YOUTUBE.getLabel()) : null;

        // The list always has four slots in the fixed order facebook, snapchat, instagram,
        // youtube, and it may contain nulls. For example, with only instagram configured it is
        // [null, null, instagram, null]. Copying into an ArrayList makes it resizable, unlike the
        // fixed-size Arrays.asList view.
        settings.setSocialNetworkLinks(new ArrayList<>(Arrays.asList(facebook, snapchat, instagram, youtube)));

        if (mBugMailDataResponse != null) {
            settings.setBugMailData(mBugMailDataResponse.toMailData());
        }

        if (mFeedbackMailDataResponse != null) {
            settings.setFeedbackMailData(mFeedbackMailDataResponse.toMailData());
        }

        // Gemius pages are set only when the settings block exists. For a block without pages,
        // toGemiusPages returns an empty map.
        if (mGemiusSettings != null) {
            settings.setGemiusPages(mGemiusSettings.toGemiusPages());
        }

        return settings;
    }

    /**
     * Holds only the profile deletion link, read from the url key.
     */
    class SsoDeleteProfileWebLink {
        @SerializedName("url")
        private String mDeleteProfileUrl;
    }

    /**
     * Contact mail entry: the JSON url key carries the e-mail address and the label key the
     * message text.
     */
    class MailDataResponse {
        @SerializedName("url")
        private String mEmailAddress;
        @SerializedName("label")
        private String mMessage;
        @SerializedName("subject")
        private String mSubject;

        /**
         * Copies address, subject and message into a new MailData.
         */
        public MailData toMailData() {
            MailData mailData = new MailData();
            mailData.setEmailAddress(mEmailAddress);
            mailData.setSubject(mSubject);
            mailData.setMessage(mMessage);
            return mailData;
        }
    }

    /**
     * The id is a boxed Integer, so a missing id key leaves it null rather than 0.
     */
    class ProgramMixtapes {
        @SerializedName("id")
        private Integer mId;
    }

    class ProgramPunchtalk {
        @SerializedName("id")
        private Integer mId;
    }
}
