package be.galtavia.mediaz.helper;

import java.io.File;

public class FileHelper {

    /**
     * True only when the file existed and was removed.
     */
    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Deletes each file in turn; a missing one is skipped.
     */
    public static void deleteFiles(File... files) {
        for (File file : files) {
            deleteFile(file);
        }
    }
}
