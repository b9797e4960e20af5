/*
 * Holds four optional strings (lang, key, subs, free) and passes them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor share one fixed field order.
 * GemiusPage and GemiusStat append their own fields after these four, so reordering here shifts
 * every subclass's data. Fields stay null until set.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GemiusEvent implements Parcelable {

    private String mLang;
    private String mKey;
    private String mSubs;
    private String mFree;

    public String getLang() {
        return mLang;
    }

    public void setLang(final String lang) {
        mLang = lang;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(final String key) {
        mKey = key;
    }

    public String getSubs() {
        return mSubs;
    }

    public void setSubs(final String subs) {
        mSubs = subs;
    }

    public String getFree() {
        return mFree;
    }

    public void setFree(final String free) {
        mFree = free;
    }

    @Override
    public String toString() {
        return "GemiusEvent{" +
            "mLang='" + mLang + '\'' +
            ", mKey='" + mKey + '\'' +
            ", mSubs='" + mSubs + '\'' +
            ", mFree='" + mFree + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order is lang, key, subs, free, and the Parcel constructor mirrors it; a null string
        // is written as null and read back as null.
        dest.writeString(this.mLang);
        dest.writeString(this.mKey);
        dest.writeString(this.mSubs);
        dest.writeString(this.mFree);
    }

    public GemiusEvent() {
    }

    /**
     * Protected so a subclass constructor can call it first and then read its own appended fields
     * from the position this leaves.
     */
    protected GemiusEvent(final Parcel in) {
        this.mLang = in.readString();
        this.mKey = in.readString();
        this.mSubs = in.readString();
        this.mFree = in.readString();
    }

    /**
     * Rebuilds a plain GemiusEvent; each subclass declares its own CREATOR, which hides this one,
     * so each type unparcels as itself.
     */
    public static final Parcelable.Creator<GemiusEvent> CREATOR
        = new Parcelable.Creator<GemiusEvent>() {
        @Override
        public GemiusEvent createFromParcel(final Parcel source) {
            return new GemiusEvent(source);
        }

        @Override
        public GemiusEvent[] newArray(final int size) {
            return new GemiusEvent[size];
        }
    };
}
