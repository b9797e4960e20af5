/*
 * Holds one track's metadata and turns it into a PlayerMediaMetadata on request. The full
 * constructor sets six of the seven fields. The link field, and every field when the empty
 * constructor is used, stays null until its setter runs. getPlayerMetadata builds a new object on
 * each call, so a setter change shows up in the next result but not in objects already returned.
 */
package be.galtavia.mediaz.model;

import be.galtavia.mediaz.model.interfaces.PlayerMetadataProvider;
import be.galtavia.mediaz.ui.player.widgets.PlayerMediaMetadata;

import java.util.Date;

public class TrackInfo implements PlayerMetadataProvider {

    private String mTitle;
    private Date mStartDate;
    private String mImageUrl;
    private String mAuthor;
    private String mChannelKey;
    private String mChannelLabel;
    /**
     * Neither constructor sets this field; only setItunesLink fills it.
     */
    private String mItunesLink;

    /**
     * Leaves every field null, to be filled afterwards through the setters.
     */
    public TrackInfo() {
    }

    public TrackInfo(String title, Date startDate, String imageUrl, String author, String channelKey, String channelLabel) {
        this.mTitle = title;
        // Date is mutable and kept by reference, so a later change the caller makes to that Date
        // object also shows here.
        this.mStartDate = startDate;
        this.mImageUrl = imageUrl;
        this.mAuthor = author;
        this.mChannelKey = channelKey;
        this.mChannelLabel = channelLabel;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Date startDate) {
        this.mStartDate = startDate;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        this.mAuthor = author;
    }

    public String getChannelKey() {
        return mChannelKey;
    }

    public void setChannelKey(String channelKey) {
        this.mChannelKey = channelKey;
    }

    public String getChannelLabel() {
        return mChannelLabel;
    }

    public void setChannelLabel(String channelLabel) {
        this.mChannelLabel = channelLabel;
    }

    public String getItunesLink() {
        return mItunesLink;
    }

    public void setItunesLink(String itunesLink) {
        this.mItunesLink = itunesLink;
    }

    @Override
    public String toString() {
        // Lists every field, with string values in single quotes. A null field prints as the word
        // null.
        return "TrackInfo{" +
                "mTitle='" + mTitle + '\'' +
                ", mStartDate=" + mStartDate +
                ", mImageUrl='" + mImageUrl + '\'' +
                ", mAuthor='" + mAuthor + '\'' +
                ", mChannelKey='" + mChannelKey + '\'' +
                ", mChannelLabel='" + mChannelLabel + '\'' +
                ", mItunesLink='" + mItunesLink + '\'' +
                '}';
    }

    @Override
    public PlayerMediaMetadata getPlayerMetadata() {
        // Arguments are passed by position: image URL, channel label, author, title. Channel key,
        // start date and the link field are not passed on.
        return new PlayerMediaMetadata(mImageUrl, mChannelLabel, mAuthor, mTitle);
    }


}
