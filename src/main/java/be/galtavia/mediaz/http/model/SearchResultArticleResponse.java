/*
 * Maps the article variant of a search entry into an Article domain item. Every value is read from
 * the nested object that Gson fills from the entry's data key.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.helper.DateHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;
import be.galtavia.mediaz.root.Application;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultArticleResponse extends SearchResultResponse {
    @SerializedName("data")
    private Data mData;

    @Override
    public SearchResultItem toSearchResultItem() {
        Article item = new Article();
        item.setId(mData.mId);
        item.setTitle(mData.mTitle);

        // The date string is parsed with the API date format taken from the application component,
        // so that component has to exist before conversion.
        item.setDate(DateHelper.parseApiDate(Application.getApplicationComponent().apiDateFormat(), mData.mDate));
        item.setCategory(mData.mCategoryLabel);
        item.setUrl(mData.mUrl);
        // Search hits of this variant are always marked as text articles, since the payload
        // carries no article type.
        item.setArticleType(Article.ArticleType.TEXT);
        item.setTags(mData.mTags);

        // Images are optional. When present, the 1x1 illustration URL is used; otherwise the image
        // URL is not set.
        if (mData.mImageType != null) {
            item.setImageUrl(mData.mImageType
                    .getImageContentIllustration()
                    .getImageDimension1x1()
                    .getImageUrl());
        }
        return item;
    }

    /**
     * Payload read from the entry's data key.
     */
    private class Data {
        @SerializedName("id")
        private String mId;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("images")
        private ImageTypeResponse mImageType;
        @SerializedName("teaser")
        private String mTeaser;
        @SerializedName("tags")
        private List<String> mTags;
        @SerializedName("date")
        private String mDate;
        @SerializedName("url")
        private String mUrl;
        @SerializedName("category_label")
        private String mCategoryLabel;
        @SerializedName("site")
        private String mSite;
    }
}
