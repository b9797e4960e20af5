/* Stand-in for multipicker's CameraImagePicker (the library is not served by any registry), a
   small working replacement: asks the camera (MediaStore.ACTION_IMAGE_CAPTURE) to write a photo
   into the app's files, shared with it through a FileProvider (authority
   "<package>.multipicker.fileprovider", paths in res/xml/multipicker_file_paths.xml), then hands
   that photo to the callback. */
package com.kbeanie.multipicker.api;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CameraImagePicker extends Picker {

    private String mOutputPath;

    public CameraImagePicker(Fragment fragment) {
        super(fragment);
    }

    /**
     * Returns the path the photo is written to, for reinitialize after the picker is lost.
     */
    public String pickImage() {
        Context context = mFragment.getContext();
        File file = newImageFile("camera");
        mOutputPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, context.getPackageName() + ".multipicker.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mFragment.startActivityForResult(intent, PICK_IMAGE_CAMERA);
        return mOutputPath;
    }

    public void reinitialize(String outputPath) {
        mOutputPath = outputPath;
    }

    /**
     * Takes the result of the camera intent; the photo is in the file given to the camera.
     */
    public void submit(Intent data) {
        File file = mOutputPath != null ? new File(mOutputPath) : null;
        if (file == null || file.length() == 0) {
            fail("The camera gave no photo");
            return;
        }
        deliver(file);
    }
}
