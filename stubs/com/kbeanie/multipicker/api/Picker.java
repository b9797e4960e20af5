/* Stand-in for multipicker's Picker (the library is not served by any registry), a small working
   replacement: the request codes of its pick intents, and what its pickers share: the chosen image
   is kept in the app's files (files/multipicker/), with a 500 px and a 100 px copy, and handed to
   the callback as a ChosenImage on the calling thread. */
package com.kbeanie.multipicker.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

public abstract class Picker {

    public static final int PICK_IMAGE_DEVICE = 3111;
    public static final int PICK_IMAGE_CAMERA = 4222;

    private static final String PICKER_DIR = "multipicker";
    private static final int THUMBNAIL_SIZE = 500;
    private static final int THUMBNAIL_SMALL_SIZE = 100;

    protected final Fragment mFragment;
    private ImagePickerCallback mCallback;

    protected Picker(Fragment fragment) {
        mFragment = fragment;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        mCallback = callback;
    }

    protected File newImageFile(String prefix) {
        File dir = new File(mFragment.getContext().getFilesDir(), PICKER_DIR);
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    protected void deliver(File original) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(original.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("Not an image: " + original);
            }
            String thumbnail = scaledCopy(original, bounds, THUMBNAIL_SIZE, "_thumb");
            String thumbnailSmall = scaledCopy(original, bounds, THUMBNAIL_SMALL_SIZE, "_thumb_small");
            mCallback.onImagesChosen(Collections.singletonList(new ChosenImage(original.getAbsolutePath(),
                    thumbnail, thumbnailSmall, bounds.outWidth, bounds.outHeight)));
        } catch (IOException e) {
            fail(e.getMessage());
        }
    }

    protected void fail(String message) {
        if (mCallback != null) {
            mCallback.onError(message);
        }
    }

    /**
     * Decodes the image at the largest power-of-two reduction that keeps its longer side at least
     * maxSide (or whole if smaller), and writes it as a JPEG beside the original.
     */
    private static String scaledCopy(File original, BitmapFactory.Options bounds, int maxSide, String suffix) throws IOException {
        int longerSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longerSide / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(original.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + original);
        }
        File copy = new File(original.getParentFile(), original.getName().replace(".jpg", suffix + ".jpg"));
        try (FileOutputStream out = new FileOutputStream(copy)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            bitmap.recycle();
        }
        return copy.getAbsolutePath();
    }
}
