/*
 * Declares getter and setter pairs that tie a favorite id and an added date to one linked Favorite
 * object.
 */
package io.realm;

import be.galtavia.mediaz.model.Favorite;

import java.util.Date;

public interface FavoriteArticleRealmProxyInterface {

    String realmGet$mFavoriteId();
    void realmSet$mFavoriteId(String arg);
    Date realmGet$mAddedDate();
    void realmSet$mAddedDate(Date arg);
    Favorite realmGet$mFavorite();
    void realmSet$mFavorite(Favorite arg);
}
