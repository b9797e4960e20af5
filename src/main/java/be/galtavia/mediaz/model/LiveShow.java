/*
 * Models a live video show for the player. It supplies an id, display text, image and stream URLs,
 * channel info and a GemiusStat. It answers the PlayerMedia questions with fixed live values:
 * live, video, not pausable and not local. It is Parcelable and writes strings, dates as longs and
 * the nested GemiusStat in one fixed order, which the Parcel constructor reads back. For playback
 * it builds a PlaylistItem from the image and video URLs, and for display it builds a
 * PlayerMediaMetadata from the image, title and channel label.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

import be.galtavia.mediaz.model.interfaces.PlayerMetadataProvider;
import be.galtavia.mediaz.ui.player.widgets.PlayerMediaMetadata;

import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.Date;

public class LiveShow implements PlayerMedia, PlayerMetadataProvider {

    private String mId;
    private String mTitle;
    private String mSubTitle;
    private String mImageUrl;
    private Date mStartDate;
    private Date mEndDate;
    private String mVideoUrl;
    private String mPreviewUrl;
    private String mShareUrl;
    private String mChannelKey;
    private String mChannelLabel;
    private GemiusStat mGemiusStat;

    public LiveShow() {
    }

    /**
     * Sets only the id; every other field stays null until its setter is called.
     */
    public LiveShow(final String id) {
        mId = id;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the same field as getSubTitle; both spellings read mSubTitle, and only setSubTitle
     * writes it.
     */
    @Override
    public String getSubtitle() {
        return mSubTitle;
    }

    @Override
    public String getImage() {
        return mImageUrl;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(final String subTitle) {
        mSubTitle = subTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(final String imageUrl) {
        mImageUrl = imageUrl;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(final Date startDate) {
        mStartDate = startDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(final Date endDate) {
        mEndDate = endDate;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(final String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    public void setPreviewUrl(final String previewUrl) {
        mPreviewUrl = previewUrl;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(final String shareUrl) {
        mShareUrl = shareUrl;
    }

    public String getChannelKey() {
        return mChannelKey;
    }

    public void setChannelKey(final String channelKey) {
        mChannelKey = channelKey;
    }

    public String getChannelLabel() {
        return mChannelLabel;
    }

    public void setChannelLabel(final String channelLabel) {
        mChannelLabel = channelLabel;
    }

    @Override
    public GemiusStat getGemiusStat() {
        return mGemiusStat;
    }

    /**
     * These answers are fixed and don't depend on any field: every LiveShow reports itself as live
     * and of type VIDEO.
     */
    @Override
    public boolean isLive() {
        return true;
    }

    @Override
    public PlayerMedia.GemiusMediaType getMediaType() {
        return PlayerMedia.GemiusMediaType.VIDEO;
    }

    /**
     * Fixed at -1.0 for every instance, rather than a measured length.
     */
    @Override
    public double getDuration() {
        return -1.0;
    }

    public void setGemiusStat(final GemiusStat gemiusStat) {
        mGemiusStat = gemiusStat;
    }

    /**
     * Like isLive, these are fixed: a LiveShow is never pausable and never local media.
     */
    @Override
    public boolean isPausable() {
        return false;
    }

    @Override
    public boolean isLocalMedia() {
        return false;
    }

    @Override
    public PlayerMediaMetadata getPlayerMetadata() {
        // Creates a new metadata object on each call from the image URL, title and channel label,
        // with an empty string as the last argument; null fields are passed through as null.
        return new PlayerMediaMetadata(mImageUrl, mTitle, mChannelLabel, "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This sequence is the parcel format, and the Parcel constructor reads exactly the same
        // sequence; a new field must go at the same position in both methods.
        dest.writeString(this.mId);
        dest.writeString(this.mTitle);
        dest.writeString(this.mSubTitle);
        dest.writeString(this.mImageUrl);
        // Dates are sent as epoch milliseconds, with -1 standing for a null date; for example, a
        // missing end date is written as -1 and read back as null.
        dest.writeLong(this.mStartDate != null ? this.mStartDate.getTime() : -1);
        dest.writeLong(this.mEndDate != null ? this.mEndDate.getTime() : -1);
        dest.writeString(this.mVideoUrl);
        dest.writeString(this.mPreviewUrl);
        dest.writeString(this.mShareUrl);
        dest.writeString(this.mChannelKey);
        dest.writeString(this.mChannelLabel);
        dest.writeParcelable(this.mGemiusStat, flags);
    }

    protected LiveShow(final android.os.Parcel in) {
        this.mId = in.readString();
        this.mTitle = in.readString();
        this.mSubTitle = in.readString();
        this.mImageUrl = in.readString();
        long tmpMStartDate = in.readLong();
        this.mStartDate = tmpMStartDate == -1 ? null : new Date(tmpMStartDate);
        long tmpMEndDate = in.readLong();
        this.mEndDate = tmpMEndDate == -1 ? null : new Date(tmpMEndDate);
        this.mVideoUrl = in.readString();
        this.mPreviewUrl = in.readString();
        this.mShareUrl = in.readString();
        this.mChannelKey = in.readString();
        this.mChannelLabel = in.readString();
        // GemiusStat's class loader is passed so the nested object's class can be resolved; a stat
        // written as null by writeParcelable is read back as null.
        this.mGemiusStat = in.readParcelable(GemiusStat.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveShow> CREATOR
            = new Parcelable.Creator<LiveShow>() {
        @Override
        public LiveShow createFromParcel(final android.os.Parcel source) {
            return new LiveShow(source);
        }

        @Override
        public LiveShow[] newArray(final int size) {
            return new LiveShow[size];
        }
    };

    @Override
    public PlaylistItem getPlaylistItem() {
        // Delegates with includeVastAd set to true.
        return getPlaylistItem(true);
    }

    @Override
    public PlaylistItem getPlaylistItem(boolean includeVastAd) {
        // Only the image and file URLs are set on the builder, so the built item carries no title
        // or other details from this show.
        PlaylistItem.Builder playlistItemBuilder = new PlaylistItem.Builder()
            .image(mImageUrl)
            .file(mVideoUrl);

        return playlistItemBuilder.build();
    }
}
