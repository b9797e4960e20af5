/*
 * Declares a realmGet$ and realmSet$ pair for each of the eight alarm fields: enabled flag,
 * ringtone, hour, minute, one-time flag, days, id and snooze flag.
 */
package io.realm;

import be.galtavia.mediaz.model.AlarmRingtone;
import be.galtavia.mediaz.model.RealmString;

public interface AlarmRealmProxyInterface {

    boolean realmGet$mEnabled();
    void realmSet$mEnabled(boolean arg);
    AlarmRingtone realmGet$mRingtone();
    void realmSet$mRingtone(AlarmRingtone arg);
    int realmGet$mHour();
    void realmSet$mHour(int arg);
    int realmGet$mMinute();
    void realmSet$mMinute(int arg);
    boolean realmGet$mIsOneTimeEvent();
    void realmSet$mIsOneTimeEvent(boolean arg);
    /**
     * Days are a list of RealmString objects rather than plain strings.
     */
    RealmList<RealmString> realmGet$mDays();
    void realmSet$mDays(RealmList<RealmString> arg);
    int realmGet$mId();
    void realmSet$mId(int arg);
    boolean realmGet$mSnooze();
    void realmSet$mSnooze(boolean arg);
}
