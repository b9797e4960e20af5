/*
 * Describes an item that can be played from a download URL or a local file, whose local file id
 * can be set or cleared, and that converts into a FavoriteMixtape.
 */
package be.galtavia.mediaz.model.interfaces;

import be.galtavia.mediaz.model.FavoriteMixtape;

public interface MixtapeContainer {
    String getId();
    String getTitle();
    String getImage();
    String getLocalUrl();
    String getDownloadUrl();
    boolean isMixtape();
    FavoriteMixtape toFavorite();
    boolean isLocalMedia();
    long getLocalFileId();
    void setLocalFileId(long fileId);
    void clearLocalFileId();
}
