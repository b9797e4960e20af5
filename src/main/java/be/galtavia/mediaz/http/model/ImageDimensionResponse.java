/*
 * Holds the URLs of one image in several pixel sizes and picks which one to return. Realm persists
 * only the 770x770 field, because the @Ignore fields are filled only on objects that Gson has just
 * read.
 */
package be.galtavia.mediaz.http.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class ImageDimensionResponse extends RealmObject {

    @SerializedName("624x624")
    @Ignore
    private String mImageUrl;

    @SerializedName("770x433")
    @Ignore
    private String mLandscapeIllustration;

    @SerializedName("770x770")
    private String mMediaImageUrl;

    @SerializedName("180x180")
    @Ignore
    private String mOtherImageUrl;

    /**
     * Tries 624x624, then 770x770, then 180x180, else "". With only 770x770 set it returns that
     * URL, and a copy loaded from Realm can only return 770x770 or "".
     */
    public String getImageUrl() {
        return mImageUrl != null
                ? mImageUrl : mMediaImageUrl != null
                ? mMediaImageUrl : mOtherImageUrl != null
                ? mOtherImageUrl : "";
    }

    public String getLandscapeIllustrationUrl() {
        return mLandscapeIllustration != null ? mLandscapeIllustration : "";
    }
}
