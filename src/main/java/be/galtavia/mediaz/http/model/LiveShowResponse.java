/*
 * Converts a live-show JSON payload into a LiveShow model. toLiveShow copies the title fields and
 * parses start and end with the application's API date format. It takes single values out of small
 * private nested types that mirror nested JSON objects: the channel key and label, the mobile
 * preview-loop URL and the HLS streaming URL. Each nested object is read only when present, so
 * absent JSON leaves the matching setters uncalled.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.helper.DateHelper;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.root.Application;

import com.google.gson.annotations.SerializedName;

public class LiveShowResponse {

    @SerializedName("end_date")
    private String mEndDate;

    @SerializedName("id")
    private String mId;

    @SerializedName("images")
    private ImageTypeResponse mImageType;

    /**
     * Mirrors the "channel" object; the outer class reads its private fields directly, which Java
     * allows between nested and enclosing classes.
     */
    @SerializedName("channel")
    private LiveChannel mLiveChannel;

    @SerializedName("live")
    private LiveResponse mLiveResponse;

    @SerializedName("settings")
    private SettingsGemiusResponse.SettingsGemiusStats mSettingsGemiusStats;

    @SerializedName("url_share")
    private String mShareUrl;

    @SerializedName("start_date")
    private String mStartDate;

    @SerializedName("subtitle")
    private String mSubTitle;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("url_preview_loop")
    private UrlPreviewLoop mUrlPreviewLoop;

    @SerializedName("url_streaming")
    private UrlsStreamingResponse mUrlsStreamingResponse;

    public LiveShow toLiveShow() {
        LiveShow liveShow = new LiveShow();
        liveShow.setId(mId);
        liveShow.setTitle(mTitle);
        liveShow.setSubTitle(mSubTitle);
        liveShow.setStartDate(DateHelper.parseApiDate(Application.getApplicationComponent().apiDateFormat(), mStartDate));
        liveShow.setEndDate(DateHelper.parseApiDate(Application.getApplicationComponent().apiDateFormat(), mEndDate));

        if (mSettingsGemiusStats != null) {
            liveShow.setGemiusStat(mSettingsGemiusStats.toGemiusStat());
        }

        // Live shows use the cover's 1x1 size, while articles use the illustration.
        if (mImageType != null && mImageType.getImageContentCover() != null)
            liveShow.setImageUrl(mImageType.getImageContentCover().getImageDimension1x1().getImageUrl());

        // Only the "url_mobile" entry of "url_preview_loop" is mapped.
        if (mUrlPreviewLoop != null)
            liveShow.setPreviewUrl(mUrlPreviewLoop.mUrl);

        // Only the HLS entry of "url_streaming" is copied as the video URL.
        if (mUrlsStreamingResponse != null)
            liveShow.setVideoUrl(mUrlsStreamingResponse.mUrlHls);

        // Comes from "url_share" and is set even when it is null.
        liveShow.setShareUrl(mShareUrl);

        if (mLiveChannel != null) {
            liveShow.setChannelKey(mLiveChannel.mKey);
            liveShow.setChannelLabel(mLiveChannel.mLabel);
        }

        return liveShow;
    }

    private static class LiveResponse {

        @SerializedName("id")
        private String mId;

        @SerializedName("label")
        private String mLabel;
    }

    private static class LiveChannel {

        @SerializedName("key")
        private String mKey;

        @SerializedName("label")
        private String mLabel;
    }


    private static class UrlPreviewLoop {

        @SerializedName("url_mobile")
        private String mUrl;

    }


    private static class UrlsStreamingResponse {

        @SerializedName("url_hls")
        private String mUrlHls;

    }

    private static class ImageResponse {

        @SerializedName("16x9")
        private ImageDimensionResponse mImageDimensionResponse;

        private static class ImageDimensionResponse {

            @SerializedName("770x433")
            private String mImageUrl;

        }


    }
}
