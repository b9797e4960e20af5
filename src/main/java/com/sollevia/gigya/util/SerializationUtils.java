/*
 * Stores and restores Java-serialized objects in files in the app's private storage, keyed by file
 * name, and deletes such files. Each method opens its own streams and closes them before
 * returning, so the methods share no state and can be called in any order; I/O failures are
 * printed and swallowed, not thrown.
 */
package com.sollevia.gigya.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializationUtils {

    /**
     * Writes the object's full serialized graph to the named private file, replacing any previous
     * content; on failure the file may be left partial or empty.
     */
    public static void save(Context context, String fileName, Object object) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if(oos != null) oos.close();
                if(fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the file is missing, unreadable or holds an unknown class; the cast to T
     * is unchecked, so a type mismatch appears only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T load(Context context, String fileName) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        Object object = null;
        try {
            fis = context.openFileInput(fileName);
            ois = new ObjectInputStream(fis);
            object = ois.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
        } finally {
            try {
                if(ois != null) ois.close();
                if(fis != null) fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return (T) object;
    }

    /**
     * Resolves the name in the same directory that save and load use; returns false if nothing was
     * deleted.
     */
    public static boolean deleteFile(Context context, String fileName) {
        File file = context.getFileStreamPath(fileName);
        return file.delete();
    }

}
