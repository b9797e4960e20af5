/*
 * Describes what an alarm plays. Realm stores it as part of an Alarm, and Alarm writes it into its
 * own Parcel. The type is kept as the enum constant's name and turned back into the enum on read.
 * Two factories build fixed choices whose titles come from string resources. Reading from a Parcel
 * mirrors writing, field by field and in the same order.
 */
package be.galtavia.mediaz.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import be.galtavia.mediaz.R;

import io.realm.AlarmRingtoneRealmProxyInterface;
import io.realm.RealmObject;

public class AlarmRingtone extends RealmObject implements Parcelable, AlarmRingtoneRealmProxyInterface {
    private String mId;
    private String mType;
    private String mRingtoneUrl;
    private String mRingtoneTitle;
    private String mRingtonImageUrl;
    private boolean mLocalRingtone;

    public AlarmRingtone() {
    }

    /**
     * Stores type.name(), so passing a null type throws NullPointerException here. getType
     * reverses the conversion with valueOf.
     */
    public AlarmRingtone(String id, RingtoneType type, String ringtoneUrl, String ringtoneTitle, String ringtonImageUrl, boolean localRingtone) {
        this.realmSet$mId(id);
        this.realmSet$mType(type.name());
        this.realmSet$mRingtoneUrl(ringtoneUrl);
        this.realmSet$mRingtoneTitle(ringtoneTitle);
        this.realmSet$mRingtonImageUrl(ringtonImageUrl);
        this.realmSet$mLocalRingtone(localRingtone);
    }

    public String getId() {
        return realmGet$mId();
    }

    /**
     * valueOf throws NullPointerException when no type was stored, as after the no-argument
     * constructor. It throws IllegalArgumentException for a name that is not one of RingtoneType's
     * constants.
     */
    public RingtoneType getType() {
        return RingtoneType.valueOf(realmGet$mType());
    }

    public String getRingtoneUrl() {
        return realmGet$mRingtoneUrl();
    }

    public String getRingtoneTitle() {
        return realmGet$mRingtoneTitle();
    }

    public String getRingtonImageUrl() {
        return realmGet$mRingtonImageUrl();
    }

    public boolean isLocalRingtone() {
        return realmGet$mLocalRingtone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$mId());
        dest.writeString(this.realmGet$mType());
        dest.writeString(this.realmGet$mRingtoneUrl());
        dest.writeString(this.realmGet$mRingtoneTitle());
        dest.writeString(this.realmGet$mRingtonImageUrl());
        dest.writeByte(this.realmGet$mLocalRingtone() ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in write order: id, type name, URL, title, image URL, then the local flag as a byte,
     * where any nonzero value means true.
     */
    protected AlarmRingtone(Parcel in) {
        this.realmSet$mId(in.readString());
        this.realmSet$mType(in.readString());
        this.realmSet$mRingtoneUrl(in.readString());
        this.realmSet$mRingtoneTitle(in.readString());
        this.realmSet$mRingtonImageUrl(in.readString());
        this.realmSet$mLocalRingtone(in.readByte() != 0);
    }

    /**
     * The default choice has no id, URL or image URL, its title comes from the alarm_default_song
     * resource, and, unlike the mixtape factory's result, it is marked local.
     */
    public static AlarmRingtone createDefaultRingtone(Context context) {
        return new AlarmRingtone(null, RingtoneType.DEFAULT, null, context.getString(R.string.alarm_default_song), null, true);
    }

    /**
     * The last-mixtape choice also has no id, URL or image URL, its title comes from
     * alarm_last_mixtape, and it is marked as not local.
     */
    public static AlarmRingtone createLastMixtapeRingtone(Context context) {
        return new AlarmRingtone(null, RingtoneType.LAST_MIX_TAPE, null, context.getString(R.string.alarm_last_mixtape), null, false);
    }

    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public boolean realmGet$mLocalRingtone() {
        return mLocalRingtone;
    }

    @Override
    public String realmGet$mRingtonImageUrl() {
        return mRingtonImageUrl;
    }

    @Override
    public String realmGet$mRingtoneTitle() {
        return mRingtoneTitle;
    }

    @Override
    public String realmGet$mRingtoneUrl() {
        return mRingtoneUrl;
    }

    @Override
    public String realmGet$mType() {
        return mType;
    }

    @Override
    public void realmSet$mId(String mId) {
        this.mId = mId;
    }

    @Override
    public void realmSet$mLocalRingtone(boolean mLocalRingtone) {
        this.mLocalRingtone = mLocalRingtone;
    }

    @Override
    public void realmSet$mRingtonImageUrl(String mRingtonImageUrl) {
        this.mRingtonImageUrl = mRingtonImageUrl;
    }

    @Override
    public void realmSet$mRingtoneTitle(String mRingtoneTitle) {
        this.mRingtoneTitle = mRingtoneTitle;
    }

    @Override
    public void realmSet$mRingtoneUrl(String mRingtoneUrl) {
        this.mRingtoneUrl = mRingtoneUrl;
    }

    @Override
    public void realmSet$mType(String mType) {
        this.mType = mType;
    }

    /**
     * The constant names are what the type field stores, so renaming a constant makes ringtones
     * already stored or parcelled with the old name fail in getType.
     */
    public enum RingtoneType {
        DEFAULT, PUNCH_TALK, LAST_MIX_TAPE, MIX_TAPE, RADIO
    }

    public static final Creator<AlarmRingtone> CREATOR = new Creator<AlarmRingtone>() {
        @Override
        public AlarmRingtone createFromParcel(Parcel source) {
            return new AlarmRingtone(source);
        }

        @Override
        public AlarmRingtone[] newArray(int size) {
            return new AlarmRingtone[size];
        }
    };
}
