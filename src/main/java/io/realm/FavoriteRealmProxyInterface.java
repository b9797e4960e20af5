/*
 * Declares getter and setter pairs for a favorite's id, title, landscape image url, share url,
 * stamp and tags; tags are a RealmList of RealmString objects.
 */
package io.realm;

import be.galtavia.mediaz.model.RealmString;

public interface FavoriteRealmProxyInterface {

    String realmGet$mFavoriteId();
    void realmSet$mFavoriteId(String arg);
    String realmGet$mTitle();
    void realmSet$mTitle(String arg);
    String realmGet$mLandscapeImageUrl();
    void realmSet$mLandscapeImageUrl(String arg);
    String realmGet$mShareUrl();
    void realmSet$mShareUrl(String arg);
    String realmGet$mStamp();
    void realmSet$mStamp(String arg);
    RealmList<RealmString> realmGet$mTags();
    void realmSet$mTags(RealmList<RealmString> arg);
}
