/*
 * Holds one image entry, with alt text, title and two aspect-ratio variants, that Gson
 * deserializes and Realm can store. The dimension getters never return null: a missing variant
 * yields a new empty ImageDimensionResponse, whose URL getters then return "" instead of null.
 */
package be.galtavia.mediaz.http.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ImageContentResponse extends RealmObject {

    @SerializedName("alt")
    private String mAlt;

    @SerializedName("16x9")
    private ImageDimensionResponse mImageDimension16x9;

    @SerializedName("1x1")
    private ImageDimensionResponse mImageDimension1x1;

    @SerializedName("title")
    private String mTitle;

    public String getTitle() {
        return mTitle;
    }

    public String getAlt() {
        return mAlt;
    }

    public ImageDimensionResponse getImageDimension1x1() {
        return mImageDimension1x1 != null ? mImageDimension1x1 : new ImageDimensionResponse();
    }

    public ImageDimensionResponse getImageDimension16x9() {
        return mImageDimension16x9 != null ? mImageDimension16x9 : new ImageDimensionResponse();
    }
}
