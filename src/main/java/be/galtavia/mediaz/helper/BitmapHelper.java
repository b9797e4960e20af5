package be.galtavia.mediaz.helper;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapHelper {

    private static final int BASE64_JPEG_QUALITY = 80;

    public interface OnBitmapConversionListener {
        void onConversionStart(Bitmap originalBitmap);
        void onError();
        void onConversionEnd(Bitmap originalBitmap, String base64CompressedImageString);
    }

    /**
     * Decodes the image at the largest power-of-two reduction that still covers reqWidth by
     * reqHeight. E.g. 4000x3000 asked at 1000x750 is decoded at 1/4. Null if it is not an image.
     */
    public static Bitmap decodeSampledBitmapFromUri(ContentResolver contentResolver, Uri uri, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = contentResolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }

        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = contentResolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Compresses the bitmap as a JPEG and gives it as Base64 without line breaks, on the calling
     * thread.
     */
    public static void convertBitmapToBase64(Bitmap bitmap, OnBitmapConversionListener listener) {
        listener.onConversionStart(bitmap);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, BASE64_JPEG_QUALITY, out)) {
            listener.onConversionEnd(bitmap, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } else {
            listener.onError();
        }
    }
}
