/*
 * Declares getter and setter pairs for an image's title and alt text and for two linked
 * ImageDimensionResponse objects, one for 16x9 and one for 1x1.
 */
package io.realm;

import be.galtavia.mediaz.http.model.ImageDimensionResponse;

public interface ImageContentResponseRealmProxyInterface {

    String realmGet$mTitle();
    void realmSet$mTitle(String arg);
    String realmGet$mAlt();
    void realmSet$mAlt(String arg);
    ImageDimensionResponse realmGet$mImageDimension16x9();
    void realmSet$mImageDimension16x9(ImageDimensionResponse arg);
    ImageDimensionResponse realmGet$mImageDimension1x1();
    void realmSet$mImageDimension1x1(ImageDimensionResponse arg);
}
