/*
 * Maps one on-demand media item from Gson-read JSON into a MediaOnDemand model. toMediaOnDemand
 * first sets the media type from the "type" string, then uses that type to choose which streaming
 * URL to copy. It converts chapters, ad URLs, program and settings through nested types or their
 * own methods. Unlike the article and event converters, it always sets chapters, using an empty
 * list when they are absent.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.AdUrls;
import be.galtavia.mediaz.model.MediaChapter;
import be.galtavia.mediaz.model.MediaOnDemand;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MediaResponse {

    @SerializedName("category_id")
    public int mCategoryId;

    @SerializedName("category_label")
    private String mCategoryLabel;

    @SerializedName("chapters")
    private List<ChapterResponse> mChapters;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("duration")
    private double mDuration;

    @SerializedName("id")
    private String mId;

    @SerializedName("images")
    private ImageTypeResponse mImageType;

    @SerializedName("program")
    private Program mProgram;

    @SerializedName("settings")
    private SettingsGemiusResponse.SettingsGemiusStats mSettingsGemiusStats;

    @SerializedName("subtitle")
    private String mSubtitle;

    @SerializedName("tags")
    private List<String> mTags;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("type")
    private String mType;

    @SerializedName("url_download")
    private String mUrlDownload;

    @SerializedName("url")
    private String mUrlShare;

    @SerializedName("url_streaming")
    private UrlStreaming mUrlStreaming;

    @SerializedName("url_suggest")
    private String mUrlSuggest;

    @SerializedName("url_vast")
    private UrlsVast mUrlsVast;

    public MediaOnDemand toMediaOnDemand() {
        MediaOnDemand mediaOnDemand = new MediaOnDemand();
        mediaOnDemand.setId(mId);
        mediaOnDemand.setTitle(mTitle);
        mediaOnDemand.setSubTitle(mSubtitle);

        // Square artwork comes from the cover's 1x1 size and landscape artwork from the
        // illustration's 16x9 size; each is set only when its image entry exists.
        if (mImageType != null && mImageType.getImageContentCover() != null)
            mediaOnDemand.setImageUrl(mImageType.getImageContentCover().getImageDimension1x1().getImageUrl());
        if (mImageType != null && mImageType.getImageContentIllustration() != null)
            mediaOnDemand.setLandscapeImageUrl(mImageType.getImageContentIllustration().getImageDimension16x9().getLandscapeIllustrationUrl());

        mediaOnDemand.setDescription(mDescription);

        // Matching is exact and case-sensitive. Any other value, such as "Video" or null, leaves
        // the type unset, which also skips the streaming URL below.
        if ("audio".equals(mType))
            mediaOnDemand.setType(MediaOnDemand.Type.AUDIO);
        else if ("video".equals(mType))
            mediaOnDemand.setType(MediaOnDemand.Type.VIDEO);

        // Audio takes the plain "url" entry and video takes "url_hls"; the other url_streaming
        // entries are not copied.
        if (mediaOnDemand.getType() != null && mUrlStreaming != null) {
            switch (mediaOnDemand.getType()) {
                case AUDIO:
                    mediaOnDemand.setUrlStreaming(mUrlStreaming.mUrl);
                    break;
                case VIDEO:
                    mediaOnDemand.setUrlStreaming(mUrlStreaming.mUrlHls);
                    break;
            }
        }

        mediaOnDemand.setDownloadUrl(mUrlDownload);

        mediaOnDemand.setTags(mTags);

        // Built even when "chapters" is absent, so the model never receives null chapters.
        List<MediaChapter> mediaChapters = new ArrayList<>();
        if (mChapters != null) {
            for (ChapterResponse chapter : mChapters) {
                mediaChapters.add(chapter.toMediaChapter());
            }
        }
        mediaOnDemand.setChapters(mediaChapters);

        // A missing "duration" leaves the primitive at 0.0.
        mediaOnDemand.setDuration(mDuration);

        // AdUrls takes pre-roll, mid-roll and post-roll in that order, which differs from the
        // field order in UrlsVast.
        if (mUrlsVast != null)
            mediaOnDemand.setUrlsVast(new AdUrls(mUrlsVast.mPreRoll, mUrlsVast.mMidRoll, mUrlsVast.mPostRoll));

        // Program id and label are copied only together; without a "program" object neither setter
        // runs.
        if (mProgram != null) {
            mediaOnDemand.setProgramId(mProgram.mId);
            mediaOnDemand.setProgramLabel(mProgram.mLabel);
        }
        mediaOnDemand.setCategoryLabel(mCategoryLabel);
        mediaOnDemand.setShareUrl(mUrlShare);

        if (mSettingsGemiusStats != null) {
            mediaOnDemand.setGemiusStat(mSettingsGemiusStats.toGemiusStat());
        }

        return mediaOnDemand;
    }

    /**
     * Mirrors "url_streaming"; its fields are public so the outer class reads them directly.
     */
    static class UrlStreaming {

        @SerializedName("url")
        public String mUrl;

        @SerializedName("url_dash")
        public String mUrlDash;

        @SerializedName("url_high")
        public String mUrlHigh;

        @SerializedName("url_hls")
        public String mUrlHls;

        @SerializedName("url_mobile")
        public String mUrlMobile;

        @SerializedName("url_web")
        public String mUrlWeb;

    }

    static class UrlsVast {

        @SerializedName("mid_roll")
        public String mMidRoll;

        @SerializedName("post_roll")
        public String mPostRoll;

        @SerializedName("pre_roll")
        public String mPreRoll;

    }

    static class Program {
        @SerializedName("id")
        private String mId;

        @SerializedName("label")
        private String mLabel;
    }
}
