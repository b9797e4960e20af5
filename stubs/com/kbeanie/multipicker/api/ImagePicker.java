/* Stand-in for multipicker's ImagePicker (the library is not served by any registry), a small
   working replacement: asks the system for an image (ACTION_GET_CONTENT), then copies the one
   chosen into the app's files and hands it to the callback. */
package com.kbeanie.multipicker.api;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker extends Picker {

    public ImagePicker(Fragment fragment) {
        super(fragment);
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        mFragment.startActivityForResult(intent, PICK_IMAGE_DEVICE);
    }

    /**
     * Takes the result of the pick intent.
     */
    public void submit(Intent data) {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            fail("No image was chosen");
            return;
        }
        File file = newImageFile("picked");
        try (InputStream in = mFragment.getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            fail(e.getMessage());
            return;
        }
        deliver(file);
    }
}
