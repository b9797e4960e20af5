/*
 * Holds app configuration values in a plain mutable bean: numeric ids, counts and timings, web
 * addresses, a pattern string, and collections of stamp, social-network, mail and page entries.
 * Each value has its own getter and setter, and no method reads any other field, so the setters
 * can be called in any order. Nothing is checked or copied on the way in or out. Whatever code
 * fills the object decides what each value means, and readers see exactly the references that code
 * stored.
 */
package be.galtavia.mediaz.model;

import be.galtavia.mediaz.http.model.StampSettings;

import java.util.HashMap;
import java.util.List;

public class Settings {
    /**
     * Reference fields start as null and every int field starts at -1. Until its setter runs, a
     * getter returns that marker.
     */
    private String mCommonSite = null;
    /**
     * A reader cannot tell an int that was never set from one set to -1 on purpose, because both
     * read back as -1.
     */
    private int mThreadRefreshRate = -1;
    private int mLiveDelayToShowLiveBeforeRealStart = -1;
    private int mLiveLoopTime = -1;
    private int mAgendaId = -1;
    private int mPremiumChannelId = -1;
    private int mDossierTimeline = -1;
    private int mMixtapesId = -1;
    private int mPunchTalkId = -1;
    private int mNbArticlesToReadBeforeSurvey = -1;
    private String mDeleteProfileUrl = null;
    private String mRatingSurveyQualifioUrl = null;
    private String mRatingPlayStoreUrl = null;
    private String mCguUrl = null;
    private String mPrivacyUrl = null;
    private String mLegalUrl = null;
    /**
     * Kept as raw text and never compiled here, so a malformed pattern only fails where some
     * caller compiles it.
     */
    private String mQualifioRegex = null;
    /**
     * Both lists are held by reference. The caller's list becomes the stored one, and a list
     * changed through the getter is changed for every other reader too.
     */
    private List<StampSettings> mStampSettings = null;
    private List<SocialNetwork> mSocialNetworkLinks = null;
    /**
     * Neither mail field has an initializer, so by Java default both stay null until their setters
     * run, like the other reference fields.
     */
    private MailData mBugMailData;
    private MailData mFeedbackMailData;
    /**
     * Declared as a concrete HashMap rather than Map, so the setter only accepts HashMap instances
     * or subclasses. Keys are strings, and a duplicate key keeps only the last value put by
     * whoever built the map.
     */
    private HashMap<String, GemiusPage> mGemiusPages = null;

    public String getCommonSite() {
        return mCommonSite;
    }

    public void setCommonSite(String commonSite) {
        this.mCommonSite = commonSite;
    }

    public int getThreadRefreshRate() {
        return mThreadRefreshRate;
    }

    public void setThreadRefreshRate(int threadRefreshRate) {
        this.mThreadRefreshRate = threadRefreshRate;
    }

    public int getLiveDelayToShowLiveBeforeRealStart() {
        return mLiveDelayToShowLiveBeforeRealStart;
    }

    public void setLiveDelayToShowLiveBeforeRealStart(int liveDelayToShowLiveBeforeRealStart) {
        this.mLiveDelayToShowLiveBeforeRealStart = liveDelayToShowLiveBeforeRealStart;
    }

    public int getLiveLoopTime() {
        return mLiveLoopTime;
    }

    public void setLiveLoopTime(int liveLoopTime) {
        this.mLiveLoopTime = liveLoopTime;
    }

    public int getAgendaId() {
        return mAgendaId;
    }

    public void setAgendaId(int agendaId) {
        this.mAgendaId = agendaId;
    }

    public int getPremiumChannelId() {
        return mPremiumChannelId;
    }

    public void setPremiumChannelId(int premiumChannelId) {
        this.mPremiumChannelId = premiumChannelId;
    }

    public int getDossierTimeline() {
        return mDossierTimeline;
    }

    public void setDossierTimeline(int dossierTimeline) {
        this.mDossierTimeline = dossierTimeline;
    }

    public int getMixtapesId() {
        return mMixtapesId;
    }

    public void setMixtapesId(int mixtapesId) {
        this.mMixtapesId = mixtapesId;
    }

    public int getPunchTalkId() {
        return mPunchTalkId;
    }

    public void setPunchTalkId(int punchTalkId) {
        this.mPunchTalkId = punchTalkId;
    }

    public int getNbArticlesToReadBeforeSurvey() {
        return mNbArticlesToReadBeforeSurvey;
    }

    public void setNbArticlesToReadBeforeSurvey(int nbArticlesToReadBeforeSurvey) {
        this.mNbArticlesToReadBeforeSurvey = nbArticlesToReadBeforeSurvey;
    }

    public String getDeleteProfileUrl() {
        return mDeleteProfileUrl;
    }

    public void setDeleteProfileUrl(String deleteProfileUrl) {
        this.mDeleteProfileUrl = deleteProfileUrl;
    }

    public String getRatingSurveyQualifioUrl() {
        return mRatingSurveyQualifioUrl;
    }

    public void setRatingSurveyQualifioUrl(String ratingSurveyQualifioUrl) {
        this.mRatingSurveyQualifioUrl = ratingSurveyQualifioUrl;
    }

    public String getRatingPlayStoreUrl() {
        return mRatingPlayStoreUrl;
    }

    public void setRatingPlayStoreUrl(String ratingPlayStoreUrl) {
        this.mRatingPlayStoreUrl = ratingPlayStoreUrl;
    }

    public String getCguUrl() {
        return mCguUrl;
    }

    public void setCguUrl(String cguUrl) {
        this.mCguUrl = cguUrl;
    }

    public String getPrivacyUrl() {
        return mPrivacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.mPrivacyUrl = privacyUrl;
    }

    public String getLegalUrl() {
        return mLegalUrl;
    }

    public void setLegalUrl(String legalUrl) {
        this.mLegalUrl = legalUrl;
    }

    public String getQualifioRegex() {
        return mQualifioRegex;
    }

    public void setQualifioRegex(String qualifioRegex) {
        this.mQualifioRegex = qualifioRegex;
    }

    /**
     * Returns the stored list itself, or null if setStampSettings was never called or was passed
     * null.
     */
    public List<StampSettings> getStampSettings() {
        return mStampSettings;
    }

    public void setStampSettings(List<StampSettings> stampSettings) {
        this.mStampSettings = stampSettings;
    }

    public List<SocialNetwork> getSocialNetworkLinks() {
        return mSocialNetworkLinks;
    }

    public void setSocialNetworkLinks(List<SocialNetwork> socialNetworkLinks) {
        this.mSocialNetworkLinks = socialNetworkLinks;
    }

    public MailData getBugMailData() {
        return mBugMailData;
    }

    public void setBugMailData(MailData bugMailData) {
        this.mBugMailData = bugMailData;
    }

    public MailData getFeedbackMailData() {
        return mFeedbackMailData;
    }

    public void setFeedbackMailData(MailData feedbackMailData) {
        this.mFeedbackMailData = feedbackMailData;
    }

    public HashMap<String, GemiusPage> getGemiusPages() {
        return mGemiusPages;
    }

    /**
     * Stores the caller's map without copying, so later puts or removes on that map show through
     * getGemiusPages.
     */
    public void setGemiusPages(HashMap<String, GemiusPage> gemiusPages) {
        this.mGemiusPages = gemiusPages;
    }
}
