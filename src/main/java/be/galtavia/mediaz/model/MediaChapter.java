/*
 * A titled point in a media item, with its time stored as whole seconds, that can be parceled.
 * writeToParcel writes the title and then the int time, and the Parcel constructor reads them back
 * in that order.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaChapter implements Parcelable {

    private String mTitle;
    /**
     * Whole seconds, e.g. 90 for 1:30; the no-argument constructor leaves it at 0 and the title at
     * null.
     */
    private int mTimeInSeconds;

    public MediaChapter() {
    }

    public MediaChapter(final String title, final int time) {
        mTitle = title;
        mTimeInSeconds = time;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTimeInSeconds(final int time){
        mTimeInSeconds = time;
    }

    public int getTimeInSeconds(){
        return mTimeInSeconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.mTitle);
        dest.writeInt(this.mTimeInSeconds);
    }

    protected MediaChapter(final Parcel in) {
        this.mTitle = in.readString();
        this.mTimeInSeconds = in.readInt();
    }

    /**
     * Rebuilds a chapter from a Parcel through the protected constructor; newArray returns an
     * array filled with nulls.
     */
    public static final Parcelable.Creator<MediaChapter> CREATOR
        = new Parcelable.Creator<MediaChapter>() {
        @Override
        public MediaChapter createFromParcel(final Parcel source) {
            return new MediaChapter(source);
        }

        @Override
        public MediaChapter[] newArray(final int size) {
            return new MediaChapter[size];
        }
    };
}
