/*
 * Alarm that Realm stores under an integer primary key and that can also travel between Android
 * components as a Parcelable. The public getters and setters go through the realmGet$ and
 * realmSet$ accessors instead of the fields. The days are kept as RealmString wrappers that hold
 * Day names, and the time as separate hour and minute ints. The Parcel constructor reads values
 * back in exactly the order writeToParcel writes them.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

import be.galtavia.mediaz.model.enums.Day;

import io.realm.AlarmRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalTime;

public class Alarm extends RealmObject implements Parcelable, AlarmRealmProxyInterface {
    /**
     * Matches the name of the primary-key field mId, so a query by id can use this constant
     * instead of a literal.
     */
    public static final String ID_COLUMN_NAME = "mId";

    @PrimaryKey
    private int mId;
    private RealmList<RealmString> mDays;
    private boolean mSnooze;
    private AlarmRingtone mRingtone;
    private boolean mEnabled;
    private int mHour;
    private int mMinute;
    private boolean mIsOneTimeEvent; // Certains réveils ne doivent sonner qu'une seule fois.

    public Alarm() {
    }

    public int getId() {
        return realmGet$mId();
    }

    public void setId(int id) {
        realmSet$mId(id);
    }

    /**
     * Each stored string is turned back with Day.valueOf, so an entry that is not an exact Day
     * constant name throws IllegalArgumentException. A null stored list gives an empty result.
     */
    public List<Day> getDays() {
        List<Day> days = new ArrayList<>();
        if (realmGet$mDays() != null) {
            for (RealmString day : (RealmList<RealmString>) realmGet$mDays()) {
                days.add(Day.valueOf(day.getString()));
            }
        }
        return days;
    }

    /**
     * Sorts the caller's own list in place, in Day's natural order, before storing it, so stored
     * days are always sorted. A null argument leaves the stored days as they were, while an empty
     * list clears them.
     */
    public void setDays(List<Day> days) {
        if (days != null) {
            Collections.sort(days);
            realmSet$mDays(new RealmList<RealmString>());
            for (Day day : days) {
                // The text is written with toString and read back in getDays with valueOf, so the
                // two agree only while toString returns the constant's name.
                realmGet$mDays().add(new RealmString(day.toString()));
            }
        }
    }

    public boolean isSnooze() {
        return realmGet$mSnooze();
    }

    public void setSnooze(boolean snooze) {
        realmSet$mSnooze(snooze);
    }

    public AlarmRingtone getRingtone() {
        return realmGet$mRingtone();
    }

    public void setRingtone(AlarmRingtone ringtone) {
        realmSet$mRingtone(ringtone);
    }

    public boolean isEnabled() {
        return realmGet$mEnabled();
    }

    public void setEnabled(boolean enabled) {
        realmSet$mEnabled(enabled);
    }

    /**
     * Only the hour and minute are kept, so seconds and milliseconds are lost. For example,
     * 07:30:45 is stored as 7 and 30 and read back as 07:30.
     */
    public void setTime(LocalTime localTime) {
        realmSet$mHour(localTime.getHourOfDay());
        realmSet$mMinute(localTime.getMinuteOfHour());
    }

    public LocalTime getTime() {
        return new LocalTime(realmGet$mHour(), realmGet$mMinute());
    }

    public boolean isOneTimeEvent() {
        return realmGet$mIsOneTimeEvent();
    }

    public void setOneTimeEvent(boolean oneTimeEvent) {
        realmSet$mIsOneTimeEvent(oneTimeEvent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.realmGet$mId());
        // writeTypedList writes a length before the items. A null list is written as a null
        // marker, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.realmGet$mDays());
        // A boolean travels as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.realmGet$mSnooze() ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.realmGet$mRingtone(), flags);
        dest.writeByte(this.realmGet$mEnabled() ? (byte) 1 : (byte) 0);
        dest.writeInt(this.realmGet$mHour());
        dest.writeInt(this.realmGet$mMinute());
        dest.writeByte(this.realmGet$mIsOneTimeEvent() ? (byte) 1 : (byte) 0);
    }

    protected Alarm(Parcel in) {
        this.realmSet$mId(in.readInt());
        // The days list is always created new here, so an alarm read from a Parcel has an empty,
        // non-null list even when a null list was written.
        realmSet$mDays(new RealmList<RealmString>());
        ArrayList<RealmString> days = in.createTypedArrayList(RealmString.CREATOR);
        if (days != null) {
            realmGet$mDays().addAll(days);
        }
        this.realmSet$mSnooze(in.readByte() != 0);
        // AlarmRingtone's class loader is given so that the nested Parcelable can be rebuilt. A
        // null ringtone written by writeParcelable comes back as null.
        this.realmSet$mRingtone((AlarmRingtone) in.readParcelable(AlarmRingtone.class.getClassLoader()));
        this.realmSet$mEnabled(in.readByte() != 0);
        this.realmSet$mHour(in.readInt());
        this.realmSet$mMinute(in.readInt());
        this.realmSet$mIsOneTimeEvent(in.readByte() != 0);
    }

    @Override
    public RealmList realmGet$mDays() {
        return mDays;
    }

    @Override
    public boolean realmGet$mEnabled() {
        return mEnabled;
    }

    @Override
    public int realmGet$mHour() {
        return mHour;
    }

    @Override
    public int realmGet$mId() {
        return mId;
    }

    @Override
    public boolean realmGet$mIsOneTimeEvent() {
        return mIsOneTimeEvent;
    }

    @Override
    public int realmGet$mMinute() {
        return mMinute;
    }

    @Override
    public AlarmRingtone realmGet$mRingtone() {
        return mRingtone;
    }

    @Override
    public boolean realmGet$mSnooze() {
        return mSnooze;
    }

    @Override
    public void realmSet$mDays(RealmList mDays) {
        this.mDays = mDays;
    }

    @Override
    public void realmSet$mEnabled(boolean mEnabled) {
        this.mEnabled = mEnabled;
    }

    @Override
    public void realmSet$mHour(int mHour) {
        this.mHour = mHour;
    }

    @Override
    public void realmSet$mId(int mId) {
        this.mId = mId;
    }

    @Override
    public void realmSet$mIsOneTimeEvent(boolean mIsOneTimeEvent) {
        this.mIsOneTimeEvent = mIsOneTimeEvent;
    }

    @Override
    public void realmSet$mMinute(int mMinute) {
        this.mMinute = mMinute;
    }

    @Override
    public void realmSet$mRingtone(AlarmRingtone mRingtone) {
        this.mRingtone = mRingtone;
    }

    @Override
    public void realmSet$mSnooze(boolean mSnooze) {
        this.mSnooze = mSnooze;
    }

    public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel source) {
            return new Alarm(source);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };
}
