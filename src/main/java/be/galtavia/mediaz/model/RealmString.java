/*
 * A Realm model holding one String, so lists of strings can be stored, and it can also be
 * parcelled. Realm uses the no-argument constructor to make instances itself; the one-argument one
 * wraps a value before it is stored.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * Wraps a String so that a list of strings can be stored in a RealmList (alarm days, tags).
 */
public class RealmString extends RealmObject implements Parcelable {

    private String mString;

    public RealmString() {
    }

    public RealmString(String string) {
        mString = string;
    }

    public String getString() {
        return mString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mString);
    }

    /**
     * Builds an unmanaged copy that no Realm holds until it is copied into one.
     */
    protected RealmString(Parcel in) {
        this.mString = in.readString();
    }

    public static final Parcelable.Creator<RealmString> CREATOR = new Parcelable.Creator<RealmString>() {
        @Override
        public RealmString createFromParcel(Parcel source) {
            return new RealmString(source);
        }

        @Override
        public RealmString[] newArray(int size) {
            return new RealmString[size];
        }
    };
}
