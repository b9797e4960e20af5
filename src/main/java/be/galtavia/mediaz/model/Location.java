/*
 * Address and coordinates of an event, carried inside Event's Parcel. The strings, the int zip and
 * the two float coordinates are written and read in one fixed order, since a Parcel has no field
 * names and a single mismatch misreads every later value.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where an event takes place. A zip of 0 means none was given.
 */
public class Location implements Parcelable {

    private String mName;
    private String mStreet;
    /**
     * Stays 0 when setZip is never called, which is the no-zip case.
     */
    private int mZip;
    private String mCity;
    private String mCountry;
    /**
     * A float keeps about seven significant digits, so a value like 50.12345 keeps about five
     * decimals; both coordinates are 0 until set.
     */
    private float mLatitude;
    private float mLongitude;

    public Location() {
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public int getZip() {
        return mZip;
    }

    public void setZip(int zip) {
        mZip = zip;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public float getLatitude() {
        return mLatitude;
    }

    public void setLatitude(float latitude) {
        mLatitude = latitude;
    }

    public float getLongitude() {
        return mLongitude;
    }

    public void setLongitude(float longitude) {
        mLongitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mStreet);
        dest.writeInt(this.mZip);
        dest.writeString(this.mCity);
        dest.writeString(this.mCountry);
        // Latitude before longitude, matching the reads in the Parcel constructor.
        dest.writeFloat(this.mLatitude);
        dest.writeFloat(this.mLongitude);
    }

    protected Location(Parcel in) {
        this.mName = in.readString();
        this.mStreet = in.readString();
        this.mZip = in.readInt();
        this.mCity = in.readString();
        this.mCountry = in.readString();
        this.mLatitude = in.readFloat();
        this.mLongitude = in.readFloat();
    }

    /**
     * Called through Event's readParcelable, which finds this class from the stored name with the
     * class loader it passes.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
