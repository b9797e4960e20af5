/*
 * Plain in-memory article that serves both as an article component and as a search result. It is
 * filled through setters and read through the interface getters. toFavorite copies part of its
 * fields into a Favorite, wraps that in a FavoriteArticle and stamps it with the current time. One
 * URL field serves as both the article URL and the share URL.
 */
package be.galtavia.mediaz.model;

import be.galtavia.mediaz.model.interfaces.ArticleComponent;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;

import java.util.Date;
import java.util.List;

public class Article implements ArticleComponent, SearchResultItem {

    private String mId;
    private String mTitle;
    private Date mDate;
    private String mCategory;
    private String mUrl;
    private List<String> mTags;
    private String mImageUrl;
    private String mLandscapeImageUrl;
    private String mStamp;
    /**
     * Holds one of TEXT, MIXTAPE or PUNCH_TALK, and stays null until setArticleType is called.
     */
    private ArticleType mArticleType;
    private String mProgramLabel;
    private boolean mIsFavorite;

    public enum ArticleType {
        // Basic article.
        TEXT,
        // Article with a mix tape in it.
        MIXTAPE,
        // Article with a punch talk in it.
        PUNCH_TALK
    }

    public Article() {
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        this.mDate = date;
    }

    @Override
    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    /**
     * Returns the same field as getUrl, so setUrl also changes what is shared.
     */
    @Override
    public String getShareUrl() {return mUrl;}

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public List<String> getTags() {
        return mTags;
    }

    public void setTags(List<String> tags) {
        this.mTags = tags;
    }

    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getLandscapeImageUrl() {
        return mLandscapeImageUrl;
    }

    public void setLandscapeImageUrl(String landscapeImageUrl) {
        mLandscapeImageUrl = landscapeImageUrl;
    }

    @Override
    public String getStamp() {
        return mStamp;
    }

    public void setStamp(String stamp) {
        this.mStamp = stamp;
    }

    public ArticleType getArticleType() {
        return mArticleType;
    }

    public void setArticleType(ArticleType articleType) {
        this.mArticleType = articleType;
    }

    public String getProgramLabel() {
        return mProgramLabel;
    }

    public void setProgramLabel(String programLabel) {
        this.mProgramLabel = programLabel;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.mIsFavorite = favorite;
    }

    /**
     * Copies the id, title, landscape image, URL as share URL, stamp and tags. The date, category,
     * image URL, article type, program label and favorite flag are not carried over. The tags list
     * reference is handed to setTags as it is.
     */
    public FavoriteArticle toFavorite() {
        Favorite favorite = new Favorite();
        favorite.setId(mId);
        favorite.setTitle(mTitle);
        favorite.setLandscapeImageUrl(mLandscapeImageUrl);
        favorite.setShareUrl(mUrl);
        favorite.setStamp(mStamp);
        favorite.setTags(mTags);

        FavoriteArticle favoriteArticle = new FavoriteArticle();
        favoriteArticle.setFavorite(favorite);
        // The added date is the moment of conversion, not the article's own date, so converting
        // the same article twice gives two different added dates.
        favoriteArticle.setAddedDate(new Date());
        return favoriteArticle;
    }

    /**
     * Lists every field, with string values in single quotes and null fields printed as null.
     */
    @Override
    public String toString() {
        return "Article{" +
                "mId='" + mId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mDate=" + mDate +
                ", mCategory='" + mCategory + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mTags=" + mTags +
                ", mImageUrl='" + mImageUrl + '\'' +
                ", mLandscapeImageUrl='" + mLandscapeImageUrl + '\'' +
                ", mStamp='" + mStamp + '\'' +
                ", mArticleType=" + mArticleType +
                ", mProgramLabel='" + mProgramLabel + '\'' +
                ", mIsFavorite=" + mIsFavorite +
                '}';
    }
}
