/*
 * Holds an event's mail and website and lets Android move them in a Parcel: writeToParcel writes
 * both strings, the Parcel constructor reads them back, and CREATOR is what Android calls to
 * rebuild one.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event's contact: mail address and website, each null when not given.
 */
public class Contact implements Parcelable {

    private String mMail;
    private String mWebsite;

    public Contact() {
    }

    public String getMail() {
        return mMail;
    }

    public void setMail(String mail) {
        mMail = mail;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(String website) {
        mWebsite = website;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mail goes first because the Parcel constructor reads by position; changing the order on
        // one side only would swap the two values.
        dest.writeString(this.mMail);
        dest.writeString(this.mWebsite);
    }

    protected Contact(Parcel in) {
        this.mMail = in.readString();
        this.mWebsite = in.readString();
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
