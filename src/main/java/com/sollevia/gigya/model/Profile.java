/*
 * Holds a user profile as two mutable GSObjects: standard fields under fixed keys, and a separate
 * custom data object. Typed getters and setters map onto the keys. For Parcelable support, both
 * objects are written as JSON strings and rebuilt in the same order, and strings that fail to
 * parse become empty objects. Gender is stored as a one-letter code and read back through the
 * nested enum.
 */
package com.sollevia.gigya.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gigya.socialize.GSObject;

public class Profile implements Parcelable {

    private static final String PROFILE_FIRSTNAME = "firstName";
    private static final String PROFILE_LASTNAME = "lastName";
    private static final String PROFILE_BIRTHDAY = "birthDay";
    private static final String PROFILE_BIRTHMONTH = "birthMonth";
    private static final String PROFILE_BIRTHYEAR = "birthYear";
    private static final String PROFILE_THUMBNAIL_URL = "thumbnailURL";
    private static final String PROFILE_PHOTO_URL = "photoURL";
    private static final String PROFILE_EMAIL = "email";
    private static final String PROFILE_ZIP = "zip";
    private static final String PROFILE_GENDER = "gender";

    private GSObject mProfile;
    private GSObject mData;

    public enum Gender {
        FEMALE("f"),
        MALE("m"),
        UNKNOWN("u");

        private String mValue;

        Gender(String value) {
            mValue = value;
        }

        /**
         * A value that matches no code, including null, maps to UNKNOWN instead of failing.
         */
        private static Gender fromValue(String value) {
            Gender[] genders = Gender.values();
            for (Gender gender : genders) {
                if (gender.mValue.equals(value)) {
                    return gender;
                }
            }
            return UNKNOWN;
        }

        /**
         * A null gender is stored as UNKNOWN's code.
         */
        public static String value(Gender gender) {
            return gender != null ? gender.mValue : UNKNOWN.mValue;
        }
    }

    public Profile() {
        this(null, null);
    }

    /**
     * Null arguments are replaced by empty objects, so every getter and setter below can use
     * mProfile and mData without null checks.
     */
    public Profile(GSObject profile, GSObject data) {
        setProfileObject(profile);
        setDataObject(data);
    }

    private void setProfileObject(GSObject object) {
        mProfile = object == null ?
                new GSObject() : object;
    }

    /**
     * This returns the live object, so changes through it, or through getDataObject, change this
     * profile.
     */
    public GSObject getProfileObject() {
        return mProfile;
    }

    private void setDataObject(GSObject object) {
        mData = object == null ?
                new GSObject() : object;
    }

    public GSObject getDataObject() {
        return mData;
    }

    /**
     * Text getters for first name, last name, email and zip default to an empty string, but the
     * photo and thumbnail getters default to null.
     */
    public String getFirstName() {
        return mProfile.getString(PROFILE_FIRSTNAME, "");
    }

    public void setFirstName(String firstName) {
        mProfile.put(Profile.PROFILE_FIRSTNAME, firstName);
    }

    public String getLastName() {
        return mProfile.getString(PROFILE_LASTNAME, "");
    }

    public void setLastName(String lastName) {
        mProfile.put(Profile.PROFILE_LASTNAME, lastName);
    }

    /**
     * Birth day, month and year each default to 0 when unset, so 0 means absent rather than a real
     * value.
     */
    public int getBirthDay() {
        return mProfile.getInt(Profile.PROFILE_BIRTHDAY, 0);
    }

    public void setBirthDay(int day) {
        mProfile.put(Profile.PROFILE_BIRTHDAY, day);
    }


    public int getBirthMonth() {
        return mProfile.getInt(Profile.PROFILE_BIRTHMONTH, 0);
    }

    public void setBirthMonth(int month) {
        mProfile.put(Profile.PROFILE_BIRTHMONTH, month);
    }

    public int getBirthYear() {
        return mProfile.getInt(Profile.PROFILE_BIRTHYEAR, 0);
    }

    public void setBirthYear(int year){
        mProfile.put(Profile.PROFILE_BIRTHYEAR, year);
    }

    public String getThumbnailUrl() { return mProfile.getString(Profile.PROFILE_THUMBNAIL_URL, null); }

    public void setThumbNail(String thumbnailUrl) {
        mProfile.put(Profile.PROFILE_THUMBNAIL_URL, thumbnailUrl);
    }

    public String getPhotoUrl() {
        return mProfile.getString(Profile.PROFILE_PHOTO_URL, null);
    }

    public void setPhotoUrl(String photoUrl) {
        mProfile.put(Profile.PROFILE_PHOTO_URL, photoUrl);
    }

    public String getEmail(){
        return mProfile.getString(Profile.PROFILE_EMAIL, "");
    }

    public void setEmail(String email){
        mProfile.put(Profile.PROFILE_EMAIL, email);
    }

    public String getZip(){
        return mProfile.getString(Profile.PROFILE_ZIP, "");
    }

    public void setZip(String zip){
        mProfile.put(Profile.PROFILE_ZIP, zip);
    }

    /**
     * A missing key falls back to "u" and so reads as UNKNOWN.
     */
    public Gender getGender() {
        return Gender.fromValue(mProfile.getString(Profile.PROFILE_GENDER, Gender.UNKNOWN.mValue));
    }

    public void setGender(Gender gender) {
        mProfile.put(Profile.PROFILE_GENDER, Gender.value(gender));
    }

    /**
     * This reads the profile first and then the data, matching the order used in writeToParcel.
     * Any failure is ignored and leaves that object empty.
     */
    protected Profile(Parcel in) {
        GSObject profile = null;
        GSObject data = null;
        try {
            profile = new GSObject(in.readString());
        } catch (Exception ignored) {}
        try {
            data = new GSObject(in.readString());
        } catch (Exception ignored) {}
        setProfileObject(profile);
        setDataObject(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProfile.toJsonString());
        dest.writeString(mData.toJsonString());
    }

    /**
     * createFromParcel always builds a base Profile, so a subclass sent through this creator comes
     * back as a plain Profile.
     */
    public static Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }

        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }
    };
}
