/*
 * A Realm record that links a saved article to its Favorite and stores when it was added.
 * setFavorite copies the favourite's id into this record's primary key, so the key matches the
 * linked favourite after that call. Title and stamp are read through the linked Favorite.
 */
package be.galtavia.mediaz.model;

import be.galtavia.mediaz.model.interfaces.FavoriteContainer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class FavoriteArticle extends RealmObject implements FavoriteContainer
{
    @PrimaryKey
    private String  mFavoriteId;
    private Favorite mFavorite;
    private Date    mAddedDate;

    public String getId()
    {
        return mFavoriteId;
    }

    public Favorite getFavorite()
    {
        return mFavorite;
    }

    public Date getAddedDate()
    {
        return mAddedDate;
    }

    public void setAddedDate(Date addedDate)
    {
        mAddedDate = addedDate;
    }

    /**
     * Throws a NullPointerException if no favourite has been set yet; getStamp behaves the same
     * way.
     */
    public String getTitle()
    {
        return mFavorite.getTitle();
    }

    public String getStamp()
    {
        return mFavorite.getStamp();
    }

    public void setFavorite(Favorite favorite)
    {
        mFavoriteId = favorite.getId();
        mFavorite = favorite;
    }
}
