/* Stand-in for multipicker's ImagePickerCallback (the library is not served by any registry): told
   of the images chosen, or of why none could be read. */
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface ImagePickerCallback {
    void onImagesChosen(List<ChosenImage> images);
    void onError(String message);
}
