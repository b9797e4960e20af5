/*
 * Realm-stored embed of an article, mapped by Gson from the JSON id, title, url and type.
 * ArticleResponse reads the type of the first embed to choose between video and audio article
 * types.
 */
package be.galtavia.mediaz.http.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ArticleEmbedResponse extends RealmObject {
	@SerializedName("id") int mId;
	@SerializedName("title") String mTitle;
	@SerializedName("url") String mUrl;
	@SerializedName("type") String mType;

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		this.mId = id;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		this.mUrl = url;
	}

	public String getType() {
		return mType;
	}

	public void setType(String type) {
		this.mType = type;
	}
}
