/*
 * Realm-stored article as Gson reads it from the API, turned into the app's Article model by
 * toArticle. The conversion parses the display date when present and the plain date otherwise, and
 * flattens keywords to strings. It also copies the square and landscape illustration URLs and
 * derives the article type from the stamp and the first embed.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.helper.DateHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.root.Application;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class ArticleResponse extends RealmObject {
	/**
	 * As the Realm primary key, the id identifies a stored article, so two stored articles cannot
	 * share one id.
	 */
	@SerializedName("id") @PrimaryKey private String mId;
	@SerializedName("title") private String mTitle;
	@SerializedName("date") private String mDate;
	@SerializedName("display_date") private String mDisplayDate;
	@SerializedName("category") private String mCategory;
    @SerializedName("url") private String mUrl;
    @SerializedName("stamp") private String mStamp;
    @SerializedName("program") private ProgramResponse mProgramResponse;
    @SerializedName("images") private ImageTypeResponse mImageType;
    @SerializedName("embeds") private RealmList<ArticleEmbedResponse> mEmbeds;
    @SerializedName("keywords") private RealmList<KeywordResponse> mKeywords;

	/**
	 * Realm requires a public no-argument constructor on its objects.
	 */
	public ArticleResponse() {
	}

	public ArticleResponse(String id, String title) {
		mId = id;
		mTitle = title;
	}

	public Article toArticle() {
		Article article = new Article();
		article.setId(mId);

		article.setTitle(mTitle);
		// For {"date":"A","display_date":null}, A is the string parsed with the app's API date
		// format.
		article.setDate(DateHelper.parseApiDate(Application.getApplicationComponent().apiDateFormat(),
				mDisplayDate != null ? mDisplayDate : mDate));
		article.setCategory(mCategory);
        article.setUrl(mUrl);

		// Stays an empty list when there are no keywords, so the tags are never null.
		List<String> keywordStrings= new ArrayList<>();
		if(mKeywords != null){
			for(KeywordResponse keywordResponse : mKeywords) {
				keywordStrings.add(keywordResponse.getKeyword());
			}
		}

		article.setStamp(mStamp);
		article.setTags(keywordStrings);

		if(mImageType != null && mImageType.getImageContentIllustration() != null) {
			// Both sizes may be absent: their getters then give an empty dimension.
			article.setImageUrl(mImageType.getImageContentIllustration().getImageDimension1x1().getImageUrl());
			article.setLandscapeImageUrl(mImageType.getImageContentIllustration().getImageDimension16x9().getLandscapeIllustrationUrl());
		}

		// The first embed decides the type of stamped articles
		if (mEmbeds != null && mEmbeds.size() > 0
				&& ("play".equals(mStamp) || "punch-talk".equals(mStamp) || "mixtape".equals(mStamp))) {
			// For stamp "mixtape" with a first embed of type "video", the result is PUNCH_TALK.
			// For stamp "play" with an "audio" embed, it is MIXTAPE. Any other stamp gives TEXT
			// whatever the embeds hold.
			if ("video".equals(mEmbeds.get(0).getType())) {
				article.setArticleType(Article.ArticleType.PUNCH_TALK);
			}else if ("audio".equals(mEmbeds.get(0).getType())) {
				article.setArticleType(Article.ArticleType.MIXTAPE);
			} else {
				article.setArticleType(Article.ArticleType.TEXT);
			}
		} else {
			article.setArticleType(Article.ArticleType.TEXT);
		}

		// Without a program, the label is left unset.
		if (mProgramResponse != null) {
			article.setProgramLabel(mProgramResponse.getLabel());
		}

		return article;
	}
}
