/*
 * Pairs a PlayerMedia with a time so both travel together in one Parcel. A time of LIVE (-1) means
 * no position: hasTime is true only for times above it.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FullscreenPlayerMedia implements Parcelable
{
    /**
     * Marks the absence of a position; hasTime is true only for larger values, so a time of 0 is
     * valid and -5 is not.
     */
    public static final long LIVE = -1;

    /***********************
     * Fullscreen settings *
     ***********************/

    private PlayerMedia mMedia;
    private long        mTime;

    /**
     * Leaves the media null and the time 0, so hasTime returns true.
     */
    public FullscreenPlayerMedia()
    {
    }

    public FullscreenPlayerMedia(PlayerMedia media, long time)
    {
        mMedia = media;
        mTime = time;
    }

    public PlayerMedia getMedia()
    {
        return mMedia;
    }

    public long getTime()
    {
        return mTime;
    }

    public boolean hasTime()
    {
        return mTime > LIVE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The media is written as a nested Parcelable and read back with PlayerMedia's class
        // loader. Media must come before time to match the Parcel constructor.
        dest.writeParcelable(this.mMedia, flags);
        dest.writeLong(this.mTime);
    }

    protected FullscreenPlayerMedia(Parcel in) {
        this.mMedia = in.readParcelable(PlayerMedia.class.getClassLoader());
        this.mTime = in.readLong();
    }

    public static final Parcelable.Creator<FullscreenPlayerMedia> CREATOR = new Parcelable.Creator<FullscreenPlayerMedia>() {
        @Override
        public FullscreenPlayerMedia createFromParcel(Parcel source) {
            return new FullscreenPlayerMedia(source);
        }

        @Override
        public FullscreenPlayerMedia[] newArray(int size) {
            return new FullscreenPlayerMedia[size];
        }
    };
}
