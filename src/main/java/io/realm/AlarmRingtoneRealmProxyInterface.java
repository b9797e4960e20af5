/*
 * Declares a realmGet$ and realmSet$ pair for each of six ringtone fields; all are strings except
 * the boolean mLocalRingtone.
 */
package io.realm;

public interface AlarmRingtoneRealmProxyInterface {

    String realmGet$mId();
    void realmSet$mId(String arg);
    String realmGet$mType();
    void realmSet$mType(String arg);
    String realmGet$mRingtoneTitle();
    void realmSet$mRingtoneTitle(String arg);
    String realmGet$mRingtoneUrl();
    void realmSet$mRingtoneUrl(String arg);
    String realmGet$mRingtonImageUrl();
    void realmSet$mRingtonImageUrl(String arg);
    boolean realmGet$mLocalRingtone();
    void realmSet$mLocalRingtone(boolean arg);
}
