/*
 * Groups the "cover" and "illustration" image entries of an item; both getters can return null, so
 * callers check them before reading sizes. The cover is marked @Ignore, so Realm stores only the
 * illustration.
 */
package be.galtavia.mediaz.http.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class ImageTypeResponse extends RealmObject {

    @SerializedName("cover")
    @Ignore
    private ImageContentResponse mImageContentCover;

    @SerializedName("illustration")
    private ImageContentResponse mImageContentIllustration;

    public ImageContentResponse getImageContentIllustration() {
        return mImageContentIllustration;
    }

    public ImageContentResponse getImageContentCover() {
        return mImageContentCover;
    }
}
