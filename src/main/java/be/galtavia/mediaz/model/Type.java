/*
 * Event type with an id, set but not read here, and a label for display; it goes through a Parcel
 * as two strings, id then label.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event type (concert, festival...), shown by its label.
 */
public class Type implements Parcelable {

    private String mId;
    private String mLabel;

    public Type() {
    }

    public void setId(String id) {
        mId = id;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mLabel);
    }

    /**
     * Reads id then label; swapping the order on one side alone would put the id in the label.
     */
    protected Type(Parcel in) {
        this.mId = in.readString();
        this.mLabel = in.readString();
    }

    /**
     * Event's createTypedArrayList rebuilds each type through this creator.
     */
    public static final Parcelable.Creator<Type> CREATOR = new Parcelable.Creator<Type>() {
        @Override
        public Type createFromParcel(Parcel source) {
            return new Type(source);
        }

        @Override
        public Type[] newArray(int size) {
            return new Type[size];
        }
    };
}
