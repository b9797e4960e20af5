/*
 * Declares realmGet$ and realmSet$ pairs for a downloadable favorite: its link to a Favorite, its
 * download url and completion flag, its labels and subtitle, duration, local file id and chapter
 * list.
 */
package io.realm;

import be.galtavia.mediaz.model.Favorite;
import be.galtavia.mediaz.model.RealmMediaChapter;

import java.util.Date;

public interface FavoriteMixtapeRealmProxyInterface {

    String realmGet$mFavoriteId();
    void realmSet$mFavoriteId(String arg);
    String realmGet$mDownloadUrl();
    void realmSet$mDownloadUrl(String arg);
    double realmGet$mDuration();
    void realmSet$mDuration(double arg);
    Favorite realmGet$mFavorite();
    void realmSet$mFavorite(Favorite arg);
    Date realmGet$mAddedDate();
    void realmSet$mAddedDate(Date arg);
    boolean realmGet$mIsDownloadingDone();
    void realmSet$mIsDownloadingDone(boolean arg);
    String realmGet$mCategoryLabel();
    void realmSet$mCategoryLabel(String arg);
    String realmGet$mProgramLabel();
    void realmSet$mProgramLabel(String arg);
    String realmGet$mSubTitle();
    void realmSet$mSubTitle(String arg);
    /**
     * The local file id is a long number, kept apart from the String download url.
     */
    long realmGet$mLocalFileId();
    void realmSet$mLocalFileId(long arg);
    /**
     * Chapters are a RealmList of RealmMediaChapter objects.
     */
    RealmList<RealmMediaChapter> realmGet$mMediaChapters();
    void realmSet$mMediaChapters(RealmList<RealmMediaChapter> arg);
    String realmGet$mGemiusStat();
    void realmSet$mGemiusStat(String arg);
}
