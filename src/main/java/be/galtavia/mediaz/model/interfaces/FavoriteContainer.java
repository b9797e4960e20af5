/*
 * Pairs a Favorite with its own id and the date it was added.
 */
package be.galtavia.mediaz.model.interfaces;

import be.galtavia.mediaz.model.Favorite;

import java.util.Date;

public interface FavoriteContainer {
    Favorite getFavorite();
    String getId();
    Date getAddedDate();
}
