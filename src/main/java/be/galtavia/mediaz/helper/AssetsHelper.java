/*
 * Opens an asset through the context, copies it in 4096-byte chunks into memory and decodes it as
 * UTF-8 at the end; an IOException is printed and leaves the result null.
 */
package be.galtavia.mediaz.helper;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsHelper {

    /**
     * Reads a whole asset file (e.g. "json/settings.json") as UTF-8 text. Returns null when the
     * asset cannot be read.
     */
    public static String loadStringFile(Context context, String assetPath) {
        String content = null;

        try {
            InputStream inputStream = context.getAssets().open(assetPath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            // Decoding once after all chunks keeps a multi-byte character split across two reads
            // whole.
            content = outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return content;
    }
}
