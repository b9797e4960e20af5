/*
 * Resolves a single image URL from a 1x1 variant, with a 10x10 variant as fallback, for Gson and
 * Realm.
 */
package be.galtavia.mediaz.http.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class ImageResponse extends RealmObject {

    @SerializedName("1x1")
    private ImageDimensionResponse mImageDimension;

    @SerializedName("10x10")
    @Ignore
    private ImageDimensionResponse mOtherImageDimension;

    /**
     * When 1x1 exists its result is returned as it is, even "", and 10x10 is not tried. 10x10 is
     * used only when 1x1 is absent, and "" comes back when both are missing.
     */
    public String getImageUrl() {
        return mImageDimension != null
                ? mImageDimension.getImageUrl() != null ? mImageDimension.getImageUrl() : ""
                : mOtherImageDimension != null &&
                mOtherImageDimension.getImageUrl() != null
                ? mOtherImageDimension.getImageUrl()
                : "";
    }
}
