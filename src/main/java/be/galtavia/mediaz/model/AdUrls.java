/*
 * Holds three ad URLs, for before, during and after playback, and can be passed through an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same order, preroll, midroll,
 * then postroll, because a Parcel reads its values back by position and not by name.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdUrls implements Parcelable {

    private String mPreroll;
    private String mMidroll;
    private String mPostroll;

    public AdUrls(String preroll, String midroll, String postroll) {
        mPreroll = preroll;
        mMidroll = midroll;
        mPostroll = postroll;
    }

    public String getPreroll() {
        return mPreroll;
    }

    public String getMidroll() {
        return mMidroll;
    }

    public String getPostroll() {
        return mPostroll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPreroll);
        dest.writeString(this.mMidroll);
        dest.writeString(this.mPostroll);
    }

    /**
     * Reads back in the order writeToParcel wrote. If either side is reordered, the URLs are
     * swapped without any error.
     */
    protected AdUrls(Parcel in) {
        this.mPreroll = in.readString();
        this.mMidroll = in.readString();
        this.mPostroll = in.readString();
    }

    public static final Parcelable.Creator<AdUrls> CREATOR = new Parcelable.Creator<AdUrls>() {
        @Override
        public AdUrls createFromParcel(Parcel source) {
            return new AdUrls(source);
        }

        @Override
        public AdUrls[] newArray(int size) {
            return new AdUrls[size];
        }
    };
}
