/*
 * Holds one on-demand audio or video item and turns it into what the player, favorites and search
 * need. Fields are filled through setters or rebuilt from a Parcel. getPlaylistItem builds a JW
 * Player item from either a downloaded file found through Fetch or the streaming URL, and can
 * attach a VAST preroll. mType decides the Gemius media type, whether the item counts as a
 * mixtape, which player controls are used and whether toFavorite produces anything. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.model.interfaces.MixtapePlayerMedia;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.player.widgets.PlayerMediaMetadata;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;

import com.longtailvideo.jwplayer.media.ads.Ad;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.tonyodev.fetch.Fetch;
import com.tonyodev.fetch.request.RequestInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MediaOnDemand implements MixtapePlayerMedia, MixtapeContainer, SearchResultItem {
    /**
     * Rebuilds instances through the protected Parcel constructor, so it depends on that
     * constructor reading fields in writeToParcel's order.
     */
    public static final Parcelable.Creator<MediaOnDemand> CREATOR = new Parcelable.Creator<MediaOnDemand>() {
        @Override
        public MediaOnDemand createFromParcel(Parcel source) {
            return new MediaOnDemand(source);
        }

        @Override
        public MediaOnDemand[] newArray(int size) {
            return new MediaOnDemand[size];
        }
    };
    private String mId;
    private String mLandscapeImageUrl;
    /**
     * May be null, for example after a Parcel read of -1. A null type is treated like VIDEO by
     * getMediaType and getPlayerControlsSet, is not a mixtape, and makes toFavorite return null.
     */
    private Type mType;
    private String mTitle;
    private String mSubTitle;
    private String mImageUrl;
    private String mDescription;
    private String mUrlStreaming;
    private double mDuration;
    private String mDownloadUrl;
    private AdUrls mUrlsVast;
    private String mProgramId;
    private String mProgramLabel;
    private String mCategoryLabel;
    private String mShareUrl;
    private List<String> mTags;
    /**
     * -1 means no local download. Any value above -1 is treated as a Fetch request id by
     * isLocalMedia and getLocalUrl.
     */
    private long mLocalFileId = -1;
    private List<MediaChapter> mChapters;
    private GemiusStat mGemiusStat;

    public MediaOnDemand() {
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSubtitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    @Override
    public String getImage() {
        return mImageUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getUrlStreaming() {
        return mUrlStreaming;
    }

    public void setUrlStreaming(String urlStreaming) {
        mUrlStreaming = urlStreaming;
    }

    @Override
    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    @Override
    public double getDuration() {
        return mDuration;
    }

    public void setDuration(double duration) {
        mDuration = duration;
    }

    public AdUrls getUrlsVast() {
        return mUrlsVast;
    }

    public void setUrlsVast(AdUrls urlsVast) {
        mUrlsVast = urlsVast;
    }

    public String getProgramId() {
        return mProgramId;
    }

    public void setProgramId(String programId) {
        mProgramId = programId;
    }

    @Override
    public String getProgramLabel() {
        return mProgramLabel;
    }

    public void setProgramLabel(String programLabel) {
        mProgramLabel = programLabel;
    }

    @Override
    public String getCategoryLabel() {
        return mCategoryLabel;
    }

    public void setCategoryLabel(String categoryLabel) {
        mCategoryLabel = categoryLabel;
    }

    @Override
    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    public List<String> getTags() {
        return mTags;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    @Override
    public long getLocalFileId() {
        return mLocalFileId;
    }

    @Override
    public void setLocalFileId(long localFileId) {
        mLocalFileId = localFileId;
    }

    @Override
    public void clearLocalFileId() {
        mLocalFileId = -1;
    }

    public void setLandscapeImageUrl(String landscapeImageUrl) {
        mLandscapeImageUrl = landscapeImageUrl;
    }

    public String getLandscapeImageUrl() {
        return mLandscapeImageUrl;
    }

    @Override
    public GemiusStat getGemiusStat() {
        return mGemiusStat;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public GemiusMediaType getMediaType() {
        // Only AUDIO maps to the audio Gemius type; VIDEO and a null type both map to VIDEO.
        return Type.AUDIO == mType ? GemiusMediaType.AUDIO : GemiusMediaType.VIDEO;
    }

    public void setGemiusStat(GemiusStat gemiusStat) {
        mGemiusStat = gemiusStat;
    }

    @Override
    public PlayerMediaMetadata getPlayerMetadata() {
        // A null program label becomes an empty string, while title, subtitle and image pass
        // through as they are, nulls included.
        return new PlayerMediaMetadata(mImageUrl, mProgramLabel != null ? mProgramLabel : "", mTitle, mSubTitle);
    }

    @Override
    public boolean isPausable() {
        return true;
    }

    @Override
    public boolean isLocalMedia() {
        // For example, a Fetch id of 0 counts as local, but the default -1 does not.
        return mLocalFileId > -1;
    }

    @Override
    public String getLocalUrl() {
        // Looks up the Fetch download record for mLocalFileId. Returns null when the item is not
        // local or Fetch has no record for that id.
        if (isLocalMedia()) {
            Fetch fetch = Fetch.getInstance(Application.getApplication());
            RequestInfo requestInfo = fetch.get(mLocalFileId);
            if (requestInfo != null) return requestInfo.getFilePath();
        }
        return null;
    }

    @Override
    public boolean isMixtape() {
        return this.getType() == Type.AUDIO;
    }

    @Override
    public PlaylistItem getPlaylistItem() {
        // The no-argument form always asks for the VAST preroll.
        return getPlaylistItem(true);
    }

    @Override
    public PlaylistItem getPlaylistItem(boolean includeVastAd) {
        PlaylistItem playlistItem;

        // The local branch takes its file from getLocalUrl, which can be null if the Fetch record
        // is gone. It does not fall back to the streaming URL.
        if (isLocalMedia()) {
            playlistItem = new PlaylistItem.Builder().file(getLocalUrl()).image(getImageUrl()).build();
        } else {
            playlistItem = new PlaylistItem.Builder().file(mUrlStreaming).image(mImageUrl).build();
        }

        // Sets the schedule to a one-element list holding a single "pre" break, built from the
        // preroll URL in mUrlsVast.
        if (null != playlistItem && includeVastAd) {
            Ad ad = new Ad(AdSource.VAST, mUrlsVast.getPreroll());
            AdBreak adBreak = new AdBreak("pre", ad);
            List<AdBreak> adBreaks = new ArrayList<>(Collections.singleton(adBreak));
            playlistItem.setAdSchedule(adBreaks);
        }

        return playlistItem;
    }

    @Override
    public FavoriteMixtape toFavorite() {
        // Stays null for every type except AUDIO, so callers must handle a null favorite for video
        // items.
        FavoriteMixtape fav = null;

        if (Type.AUDIO == mType) {
            Favorite f = new Favorite();
            f.setId(mId);
            f.setTitle(mTitle);
            f.setLandscapeImageUrl(mLandscapeImageUrl);
            f.setShareUrl(mShareUrl);
            // The stamp is the type's string form, which is "audio" in this branch.
            f.setStamp(mType.getStringType());
            f.setTags(mTags);

            fav = new FavoriteMixtape();
            // The added date is the moment of conversion. The download flag starts false whatever
            // mLocalFileId holds.
            fav.setAddedDate(new Date());
            fav.setSubTitle(mSubTitle);
            fav.setDownloadingDone(false);
            fav.setDownloadUrl(mDownloadUrl);
            fav.setProgramLabel(mProgramLabel);
            fav.setCategoryLabel(mCategoryLabel);
            fav.setGemiusStat(mGemiusStat);
            fav.setDuration(mDuration);

            fav.setFavorite(f);
        }

        return fav;
    }

    public void setChapters(List<MediaChapter> chapters) {
        mChapters = chapters;
    }

    @Override
    public List<MediaChapter> getChapters() {
        return mChapters;
    }

    public PlayerControlsSet getPlayerControlsSet() {
        // AUDIO gets the mixtape controls; VIDEO and a null type get the video-on-demand controls.
        return Type.AUDIO == mType ? PlayerControlsSet.MIX_TAPE : PlayerControlsSet.VIDEO_ON_DEMAND;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here is matched by a read at the same position in the Parcel constructor;
        // reorder or add fields in both places together.
        dest.writeString(this.mId);
        // The enum is stored as its ordinal, with -1 for null, so reordering the Type constants
        // changes what a stored number decodes to.
        dest.writeInt(this.mType == null ? -1 : this.mType.ordinal());
        dest.writeString(this.mTitle);
        dest.writeString(this.mSubTitle);
        dest.writeString(this.mImageUrl);
        dest.writeString(this.mLandscapeImageUrl);
        dest.writeString(this.mDescription);
        dest.writeString(this.mUrlStreaming);
        dest.writeString(this.mDownloadUrl);
        dest.writeDouble(this.mDuration);
        dest.writeParcelable(this.mUrlsVast, flags);
        dest.writeString(this.mProgramId);
        dest.writeString(this.mProgramLabel);
        dest.writeString(this.mCategoryLabel);
        dest.writeString(this.mShareUrl);
        dest.writeStringList(this.mTags);
        dest.writeLong(this.mLocalFileId);
        dest.writeParcelable(this.mGemiusStat, flags);
        dest.writeTypedList(this.mChapters);
    }

    protected MediaOnDemand(Parcel in) {
        this.mId = in.readString();
        int tmpMType = in.readInt();
        // -1 returns to null; any other value indexes Type.values().
        this.mType = tmpMType == -1 ? null : Type.values()[tmpMType];
        this.mTitle = in.readString();
        this.mSubTitle = in.readString();
        this.mImageUrl = in.readString();
        this.mLandscapeImageUrl = in.readString();
        this.mDescription = in.readString();
        this.mUrlStreaming = in.readString();
        this.mDownloadUrl = in.readString();
        this.mDuration = in.readDouble();
        // Passes the nested types' class loaders so their parcelables can be found on read; the
        // same applies to GemiusStat below.
        this.mUrlsVast = in.readParcelable(AdUrls.class.getClassLoader());
        this.mProgramId = in.readString();
        this.mProgramLabel = in.readString();
        this.mCategoryLabel = in.readString();
        this.mShareUrl = in.readString();
        this.mTags = in.createStringArrayList();
        this.mLocalFileId = in.readLong();
        this.mGemiusStat = in.readParcelable(GemiusStat.class.getClassLoader());
        // Pairs with writeTypedList and uses MediaChapter.CREATOR to rebuild each chapter.
        this.mChapters = in.createTypedArrayList(MediaChapter.CREATOR);
    }

    /**
     * Each constant carries a lowercase string type, used as the favorite stamp, and a display
     * label.
     */
    public enum Type {
        AUDIO("audio", "Mixtape"),
        VIDEO("video", "Punch-Talk");

        private String mStringType;
        private String mLabel;

        Type(String stringType, String label) {
            mStringType = stringType;
            mLabel = label;
        }

        public String getStringType() {
            return mStringType;
        }

        public String getLabel() {
            return mLabel;
        }
    }
}
