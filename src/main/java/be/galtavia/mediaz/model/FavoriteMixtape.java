/*
 * A saved mixtape that is stored in Realm, acts as player media and can be written to a Parcel.
 * Title, image and share URL come from the linked Favorite. The record keeps the subtitle, labels,
 * chapters, duration, a Gemius stat stored as JSON text, the download state and a Fetch download
 * id. A local file id of -1 means nothing is downloaded; any higher id makes the item local, and
 * getPlaylistItem and getLocalUrl then ask the Fetch singleton for the file path. Call setFavorite
 * before setMediaChapters, because each stored chapter is built with the current mFavoriteId.
 */
package be.galtavia.mediaz.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.RealmHelper;
import be.galtavia.mediaz.model.interfaces.FavoriteContainer;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.model.interfaces.MixtapePlayerMedia;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.player.widgets.PlayerMediaMetadata;

import com.google.gson.Gson;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.tonyodev.fetch.Fetch;
import com.tonyodev.fetch.request.RequestInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavoriteMixtape extends RealmObject implements FavoriteContainer, MixtapeContainer, MixtapePlayerMedia
{
    @PrimaryKey
    private String mFavoriteId;
    private Favorite mFavorite;
    private Date mAddedDate;
    private String mSubTitle;
    private String mDownloadUrl;
    private String mProgramLabel;
    private String mCategoryLabel;
    /**
     * This is the Realm form of the chapters; getChapters converts them to MediaChapter values.
     */
    private RealmList<RealmMediaChapter> mMediaChapters;
    /**
     * Stored as JSON text; getGemiusStat and setGemiusStat convert it through Gson on each call.
     */
    private String mGemiusStat;
    private double mDuration;
    private boolean mIsDownloadingDone;
    private long mLocalFileId;

    public FavoriteMixtape()
    {
        // -1 is the marker for no local file. isLocalMedia tests for values above it, so 0 counts
        // as a real download id.
        mLocalFileId = -1;
    }

    @Override
    public Favorite getFavorite()
    {
        return mFavorite;
    }

    public void setFavorite(Favorite favorite)
    {
        // Copies the favourite's id into the primary key; passing a null favourite throws here.
        mFavoriteId = favorite.getId();
        mFavorite = favorite;
    }

    @Override
    public String getId()
    {
        return mFavoriteId;
    }

    @Override
    public String getShareUrl()
    {
        return mFavorite.getShareUrl();
    }

    @Override
    public List<MediaChapter> getChapters()
    {
        // Returns a fresh MediaChapter list copied from the stored chapters, or an empty list when
        // none are stored, so edits to it never reach Realm.
        List<MediaChapter> list = new ArrayList<>();
        if(mMediaChapters != null)
        {
            for( RealmMediaChapter realmChapter: mMediaChapters)
            {
                list.add(new MediaChapter(realmChapter.getTitle(),realmChapter.getTime()));
            }
        }

        return list;
    }

    @Override
    public Date getAddedDate()
    {
        return mAddedDate;
    }

    public void setAddedDate(Date addedDate)
    {
        mAddedDate = addedDate;
    }

    public String getSubTitle()
    {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle)
    {
        mSubTitle = subTitle;
    }

    @Override
    public String getDownloadUrl()
    {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl)
    {
        mDownloadUrl = downloadUrl;
    }

    @Override
    public String getProgramLabel()
    {
        return mProgramLabel;
    }

    public void setProgramLabel(String programLabel)
    {
        mProgramLabel = programLabel;
    }

    @Override
    public String getCategoryLabel()
    {
        return mCategoryLabel;
    }

    public void setCategoryLabel(String categoryLabel)
    {
        mCategoryLabel = categoryLabel;
    }

    public RealmList<RealmMediaChapter> getMediaChapters()
    {
        return mMediaChapters;
    }

    public void setMediaChapters(RealmList<RealmMediaChapter> mediaChapters)
    {
        mMediaChapters = mediaChapters;
    }

    public void setMediaChapters(List<MediaChapter> mediaChapters)
    {
        // A null argument stores an empty RealmList, never null.
        RealmList<RealmMediaChapter> realmList = new RealmList<>();
        if(mediaChapters != null)
        {
            for (MediaChapter chapter: mediaChapters)
            {
                // Each stored chapter carries the current mFavoriteId, which links the chapters to
                // the favourite that setFavorite recorded.
                realmList.add(new RealmMediaChapter(mFavoriteId,chapter));
            }
        }

        setMediaChapters(realmList);
    }
    @Override
    public double getDuration()
    {
        return mDuration;
    }

    public void setDuration(double duration)
    {
        mDuration = duration;
    }

    @Override
    public GemiusStat getGemiusStat()
    {
        // Parses the stored JSON again on every call, so each call returns a new GemiusStat
        // object.
        return new Gson().fromJson(mGemiusStat, GemiusStat.class);
    }

    /**
     * A saved mixtape always reports itself as not live, and getMediaType always reports audio.
     */
    @Override
    public boolean isLive()
    {
        return false;
    }

    @Override
    public PlayerMedia.GemiusMediaType getMediaType()
    {
        return PlayerMedia.GemiusMediaType.AUDIO;
    }

    public void setGemiusStat(GemiusStat gemiusStat)
    {
        // Serialises the stat with Gson into the text that getGemiusStat reads back.
        mGemiusStat = new Gson().toJson(gemiusStat, GemiusStat.class);
    }

    public boolean isDownloadingDone() {
        return mIsDownloadingDone;
    }

    public void setDownloadingDone(boolean downloadingDone) {
        mIsDownloadingDone = downloadingDone;
    }

    @Override
    public void setLocalFileId(long id) {
        mLocalFileId = id;
    }

    @Override
    public long getLocalFileId() {
        return mLocalFileId;
    }

    @Override
    public void clearLocalFileId() {
        // Resets the id to the -1 marker, so isLocalMedia becomes false and the local lookups
        // return null.
        mLocalFileId = -1;
    }

    @Override
    public PlaylistItem getPlaylistItem() {
        // Calls the overload below with includeVastAd set to true.
        return getPlaylistItem(true);
    }

    @Override
    public PlaylistItem getPlaylistItem(boolean includeVastAd) {
        // Only a local download produces an item: it plays the file path that Fetch records for
        // mLocalFileId, with the favourite's landscape image. When the media is not local, or
        // Fetch has no record for the id, the result is null.
        if (isLocalMedia()) {
            Fetch fetch = Fetch.getInstance(Application.getApplication());
            RequestInfo requestInfo = fetch.get(mLocalFileId);
            if (requestInfo != null) {
                return new PlaylistItem.Builder()
                        .file(requestInfo.getFilePath())
                        .image(mFavorite.getLandscapeImageUrl())
                        .build();
            }
        }

        return null;
    }

    @Override
    public boolean isPausable() {
        return true;
    }

    @Override
    public boolean isLocalMedia() {
        // For example, ids 0 and 42 count as local, while -1 does not.
        return mLocalFileId > -1;
    }

    @Override
    public String getLocalUrl() {
        // Uses the same Fetch lookup as getPlaylistItem but returns only the file path, or null.
        if (isLocalMedia()) {
            Fetch fetch = Fetch.getInstance(Application.getApplication());
            RequestInfo requestInfo = fetch.get(mLocalFileId);
            if (requestInfo != null) {
                return requestInfo.getFilePath();
            }
        }

        return null;
    }

    @Override
    public String getTitle()
    {
        return mFavorite.getTitle();
    }

    @Override
    public String getSubtitle()
    {
        return mSubTitle;
    }

    @Override
    public String getImage()
    {
        return mFavorite.getLandscapeImageUrl();
    }

    @Override
    public boolean isMixtape()
    {
        return true;
    }

    @Override
    public FavoriteMixtape toFavorite()
    {
        // The record is already in favourite form, so it returns itself and makes no copy.
        return this;
    }

    public void save()
    {
        RealmHelper.copyToRealmOrUpdate(this);
    }

    public static String getLocalPath(Context context)
    {
        // Appends the folder string resource straight onto the files directory path, which has no
        // trailing separator, so that resource must supply the leading one.
        return context.getFilesDir().getAbsolutePath() + context.getString(R.string.downloaded_mixtapes_local_folder);
    }

    /*********
     * Media *
     *********/

    @Override
    public PlayerMediaMetadata getPlayerMetadata()
    {
        // Uses the audio type label when no program label is set.
        return new PlayerMediaMetadata(mFavorite.getLandscapeImageUrl(),
                                       (mProgramLabel != null) ? mProgramLabel : MediaOnDemand.Type.AUDIO.getLabel(),
                                       mFavorite.getTitle(),
                                       mSubTitle
        );
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The field order here must match the Parcel constructor exactly, because a Parcel carries
        // no field names.
        dest.writeString(this.mFavoriteId);
        dest.writeParcelable(this.mFavorite, flags);
        // A null date is written as -1, which the Parcel constructor turns back into null.
        dest.writeLong(this.mAddedDate != null ? this.mAddedDate.getTime() : -1);
        dest.writeString(this.mSubTitle);
        dest.writeString(this.mDownloadUrl);
        dest.writeString(this.mProgramLabel);
        dest.writeString(this.mCategoryLabel);
        // Chapters are written as MediaChapter values from getChapters, not as Realm objects. The
        // Parcel constructor rebuilds the Realm chapters from them.
        dest.writeList(getChapters());
        dest.writeByte(mIsDownloadingDone ? (byte) 1 : (byte) 0);
        dest.writeLong(mLocalFileId);
        dest.writeString(mGemiusStat);
        dest.writeDouble(mDuration);
    }

    protected FavoriteMixtape(Parcel in)
    {
        this.mFavoriteId = in.readString();
        this.mFavorite = in.readParcelable(Favorite.class.getClassLoader());
        long tmpMAddedDate = in.readLong();
        this.mAddedDate = tmpMAddedDate == -1 ? null : new Date(tmpMAddedDate);
        this.mSubTitle = in.readString();
        this.mDownloadUrl = in.readString();
        this.mProgramLabel = in.readString();
        this.mCategoryLabel = in.readString();

        // Reads the chapters back and wraps them again through setMediaChapters, which uses the
        // mFavoriteId already read above.
        List<MediaChapter> chapters = new ArrayList<>();
        in.readList(chapters, RealmMediaChapter.class.getClassLoader());
        setMediaChapters(chapters);
        this.mIsDownloadingDone = in.readByte() != 0;
        this.mLocalFileId = in.readLong();
        this.mGemiusStat = in.readString();
        this.mDuration = in.readDouble();
    }

    public static final Parcelable.Creator<FavoriteMixtape> CREATOR = new Parcelable.Creator<FavoriteMixtape>()
    {
        @Override
        public FavoriteMixtape createFromParcel(Parcel source)
        {
            return new FavoriteMixtape(source);
        }

        @Override
        public FavoriteMixtape[] newArray(int size)
        {
            return new FavoriteMixtape[size];
        }
    };
}
