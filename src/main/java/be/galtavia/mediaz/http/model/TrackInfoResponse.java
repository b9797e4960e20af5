/*
 * Gson model of the current-track reply. toTrackInfo converts it into a TrackInfo with a parsed
 * start date, the 1x1 cover image URL, and channel key and label when those nested objects are
 * present.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.helper.DateHelper;
import be.galtavia.mediaz.model.TrackInfo;
import be.galtavia.mediaz.root.Application;

import com.google.gson.annotations.SerializedName;

public class TrackInfoResponse {
    /**
     * Shared placeholder instance with every field null, so isNull returns true for it.
     */
    public static TrackInfoResponse NULL_ITEM = new TrackInfoResponse();

    @SerializedName("title")
    private String mTitle;

    @SerializedName("start_date")
    private String mStartDate;

    @SerializedName("images")
    private ImageTypeResponse mImageType;

    @SerializedName("author")
    private String mAuthor;

    @SerializedName("channel")
    private Channel mChannel;

    @SerializedName("itunes")
    private String mItunesLink;

    public TrackInfo toTrackInfo() {
        TrackInfo trackInfo = new TrackInfo();

        trackInfo.setTitle(mTitle);
        // The start date is parsed with the API date format from the application component.
        trackInfo.setStartDate(DateHelper.parseApiDate(
                Application.getApplicationComponent().apiDateFormat(),
                mStartDate));
        trackInfo.setAuthor(mAuthor);
        trackInfo.setItunesLink(mItunesLink);

        if (mImageType != null) {
            // Uses the cover image here, whereas search articles use the illustration image.
            trackInfo.setImageUrl(mImageType
                    .getImageContentCover()
                    .getImageDimension1x1()
                    .getImageUrl());
        }

        if (mChannel != null) {
            trackInfo.setChannelKey(mChannel.mKey);
            trackInfo.setChannelLabel(mChannel.mLabel);
        }

        return trackInfo;
    }

    /**
     * A response counts as empty when it has no title, whatever the other fields hold.
     */
    public boolean isNull() {
        return mTitle == null;
    }

    private static class Channel {
        @SerializedName("key")
        private String mKey;

        @SerializedName("label")
        private String mLabel;
    }
}
