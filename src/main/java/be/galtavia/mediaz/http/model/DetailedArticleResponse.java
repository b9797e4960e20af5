/*
 * Maps the article-detail JSON, which Gson fills through the @SerializedName keys, into a
 * DetailedArticle model. toDetailedArticle copies the plain fields and parses the date with the
 * application's API date format. It converts each embed and linked article through their own
 * response types and picks one media item through toMediaOnDemand. A nested list or object that is
 * absent from the JSON leaves its model setter uncalled, except media, which is always set.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.helper.DateHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.DetailedArticle;
import be.galtavia.mediaz.model.Embed;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.root.Application;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DetailedArticleResponse {
    @SerializedName("audios")
    private List<MediaResponse> mAudioResponse;

    @SerializedName("categoryLabel")
    private String mCategoryLabel;

    @SerializedName("date")
    private String mDate;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("embeds")
    private List<EmbedResponse> mEmbeds;

    @SerializedName("id")
    private String mId;

    @SerializedName("images")
    private ImageTypeResponse mImageType;

    @SerializedName("linked_articles")
    private List<ArticleResponse> mLinkedArticles;

    @SerializedName("settings")
    private SettingsGemiusResponse.SettingsGemiusBase mSettingsGemiusBase;

    @SerializedName("stamp")
    private String mStamp;

    @SerializedName("tags")
    private List<String> mTags;

    @SerializedName("teaser")
    private String mTeaser;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("url")
    private String mUrl;

    @SerializedName("videos")
    private List<MediaResponse> mVideoResponse;


    /**
     * Each call builds a new DetailedArticle and leaves the response's fields unchanged, so it can
     * be converted again.
     */
    public DetailedArticle toDetailedArticle() {
        DetailedArticle detailedArticle = new DetailedArticle();
        detailedArticle.setId(mId);
        detailedArticle.setTitle(mTitle);
        detailedArticle.setDate(DateHelper.parseApiDate(Application.getApplicationComponent().apiDateFormat(), mDate));

        detailedArticle.setCategory(mCategoryLabel);
        detailedArticle.setUrl(mUrl);

        detailedArticle.setTags(mTags);
        detailedArticle.setStamp(mStamp);
        detailedArticle.setTeaser(mTeaser);
        detailedArticle.setDescription(mDescription);

        // A null list means "embeds" was absent, and the setter is skipped; an empty JSON array
        // still sets an empty list, and array order is kept.
        if (mEmbeds != null) {
            List<Embed> embeds = new ArrayList<>();
            for (EmbedResponse embedResponse : mEmbeds) {
                embeds.add(embedResponse.toEmbed());
            }
            detailedArticle.setEmbeds(embeds);
        }

        // Only the illustration's 1x1 size is used. getImageDimension1x1 never returns null and
        // getImageUrl falls back to "", so once the illustration exists the chain needs no further
        // checks.
        if (mImageType != null && mImageType.getImageContentIllustration() != null)
            detailedArticle.setImageUrl(mImageType.getImageContentIllustration().getImageDimension1x1().getImageUrl());

        // Never null: when neither videos nor audios has an entry, an empty MediaOnDemand is
        // stored.
        detailedArticle.setMedia(toMediaOnDemand());

        if (mLinkedArticles != null) {
            List<Article> linkedArticles = new ArrayList<>();
            for (ArticleResponse linkedArticleResponse : mLinkedArticles) {
                linkedArticles.add(linkedArticleResponse.toArticle());
            }
            detailedArticle.setLinkedArticles(linkedArticles);
        }

        if (mSettingsGemiusBase != null) {
            detailedArticle.setGemiusEvent(mSettingsGemiusBase.toGemiusEvent());
        }

        return detailedArticle;
    }

    /**
     * Video wins over audio and only the first entry is used. For example, videos=[] and
     * audios=[a1, a2] gives a1's conversion, and both empty or absent gives a blank MediaOnDemand.
     */
    public MediaOnDemand toMediaOnDemand() {
        if (mVideoResponse != null && mVideoResponse.size() > 0)
            return mVideoResponse.get(0).toMediaOnDemand();
        else if (mAudioResponse != null && mAudioResponse.size() > 0)
            return mAudioResponse.get(0).toMediaOnDemand();
        return new MediaOnDemand();
    }

    private static class Image {

        @SerializedName("url")
        private Url mUrl;

        private static class Url {

            @SerializedName("624x624")
            private String mImageUrl;

        }
    }
}
