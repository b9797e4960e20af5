/*
 * A favourite record that Realm stores and that can also be written to and read from an Android
 * Parcel. Tags are stored as RealmString wrappers and converted to and from plain string lists by
 * getTags and setTags(List). writeToParcel and the Parcel constructor must keep the same field
 * order: id, title, landscape image, share URL, stamp, then tags. getId/setId and
 * getFavoriteId/setFavoriteId all use the one primary-key field.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class Favorite extends RealmObject implements Parcelable
{
    private String mTitle;
    private String mLandscapeImageUrl;
    private String mShareUrl;
    /**
     * Realm identifies the record by this key, so two favourites with the same id are the same
     * row.
     */
    @PrimaryKey
    private String mFavoriteId;
    private String mStamp;
    private RealmList<RealmString> mTags;

    public String getId()
    {
        return mFavoriteId;
    }

    public void setId(String id)
    {
        mFavoriteId = id;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }

    public String getLandscapeImageUrl()
    {
        return mLandscapeImageUrl;
    }

    public void setLandscapeImageUrl(String landscapeImageUrl)
    {
        mLandscapeImageUrl = landscapeImageUrl;
    }

    public String getShareUrl()
    {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl)
    {
        mShareUrl = shareUrl;
    }

    public String getFavoriteId()
    {
        return mFavoriteId;
    }

    public void setFavoriteId(String favoriteId)
    {
        mFavoriteId = favoriteId;
    }

    public String getStamp()
    {
        return mStamp;
    }

    public void setStamp(String stamp)
    {
        mStamp = stamp;
    }

    public List<String> getTags()
    {
        // Builds a new list on each call, so editing the result leaves the stored tags unchanged.
        // A null mTags gives an empty list; stored tags a and b give a fresh list [a, b].
        List<String> list = new ArrayList<>();
        if(mTags != null)
        {
            for (RealmString realmString : mTags)
            {
                list.add(realmString.getString());
            }
        }

        return list;
    }

    public void setTags(RealmList<RealmString> tags)
    {
        mTags = tags;
    }

    public void setTags(List<String> tags)
    {
        // Wraps each string in a RealmString. A null argument stores an empty RealmList rather
        // than null, so getTags then returns an empty list.
        RealmList<RealmString> realmList = new RealmList<>();
        if(tags != null)
        {
            for( String tag: tags )
            {
                realmList.add(new RealmString(tag));
            }
        }

        setTags(realmList);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.mFavoriteId);
        dest.writeString(this.mTitle);
        dest.writeString(this.mLandscapeImageUrl);
        dest.writeString(this.mShareUrl);
        dest.writeString(this.mStamp);
        // Written last, so the Parcel constructor must read it last.
        dest.writeList(this.mTags);
    }

    /**
     * Realm needs a public no-argument constructor to build instances of a RealmObject subclass.
     */
    public Favorite()
    {
    }

    protected Favorite(Parcel in)
    {
        this.mFavoriteId = in.readString();
        this.mTitle = in.readString();
        this.mLandscapeImageUrl = in.readString();
        this.mShareUrl = in.readString();
        this.mStamp = in.readString();
        // readList adds into an existing list, so a fresh RealmList is created first; its elements
        // are loaded with RealmString's class loader.
        this.mTags = new RealmList<>();
        in.readList(this.mTags, RealmString.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild a Favorite from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<Favorite> CREATOR = new Parcelable.Creator<Favorite>()
    {
        @Override
        public Favorite createFromParcel(Parcel source)
        {
            return new Favorite(source);
        }

        @Override
        public Favorite[] newArray(int size)
        {
            return new Favorite[size];
        }
    };
}
