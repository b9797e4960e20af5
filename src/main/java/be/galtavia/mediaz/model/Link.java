/*
 * Labelled link of an event with an id that has a setter but no getter; the three strings travel
 * through a Parcel in the order id, label, url.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A labelled web link attached to an event.
 */
public class Link implements Parcelable {

    private String mId;
    private String mLabel;
    private String mUrl;

    public Link() {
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

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mLabel);
        dest.writeString(this.mUrl);
    }

    /**
     * Reads in writeToParcel's order; Event rebuilds its links through CREATOR, which calls this
     * constructor for each element.
     */
    protected Link(Parcel in) {
        this.mId = in.readString();
        this.mLabel = in.readString();
        this.mUrl = in.readString();
    }

    /**
     * createTypedArrayList in Event uses this creator, since writeTypedList keeps no class name.
     */
    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel source) {
            return new Link(source);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
