/*
 * Keeps one alarm in memory and applies the screen's edits to it. saveAlarm writes it to Realm and
 * arms it through AlarmUtil, and deleteAlarm removes it from Realm and disarms it.
 * setAlarmToModify or createDefaultAlarm must run first, since every other method reads or writes
 * mAlarmInConstruction and fails while it is null. Day selection keeps one rule: an alarm left
 * with no day becomes a one-time alarm for today. Ringtones are built from a punch talk, a web
 * radio channel, a locally stored mixtape, or AlarmRingtone's defaults.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import android.content.Context;

import be.galtavia.mediaz.helper.RealmHelper;
import be.galtavia.mediaz.http.model.ChannelResponse;
import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.model.AlarmRingtone;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.enums.Day;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.util.AlarmUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalTime;

class AlarmCreateModel implements AlarmCreateMVP.Model {
    public static final String ALARM_ID = "mId";
    private static final String ALARM_PK_FIELD_NAME = "mId";
    /**
     * The one alarm every method works on; null until setAlarmToModify or createDefaultAlarm runs.
     */
    private Alarm mAlarmInConstruction;
    private Context mContext;
    private AlarmRepository mAlarmRepository;
    private EpgRepository mEpgRepository;
    private FavoriteRepository mFavoriteRepository;
    private AlarmUtil mAlarmUtil;


    public AlarmCreateModel(Context context, AlarmRepository alarmRepository, EpgRepository epgRepository, FavoriteRepository favoriteRepository, AlarmUtil alarmUtil) {
        mContext = context;
        mAlarmRepository = alarmRepository;
        mEpgRepository = epgRepository;
        mFavoriteRepository = favoriteRepository;
        mAlarmUtil = alarmUtil;
    }

    @Override
    public void setAlarmToModify(Alarm alarm) {
        // Only the reference is stored, so every later edit changes the caller's object.
        mAlarmInConstruction = alarm;
    }

    @Override
    public void createDefaultAlarm() {
        mAlarmInConstruction = new Alarm();
        mAlarmInConstruction.setTime(LocalTime.now());
        mAlarmInConstruction.setSnooze(true);
        // Defaults are the current time, snooze on, the work week and enabled.
        mAlarmInConstruction.setDays(Day.getWorkWeek());
        mAlarmInConstruction.setEnabled(true);
        // The id comes from RealmHelper.getNextIntPrimaryKey on the mId field, and saveAlarm
        // writes by this key.
        mAlarmInConstruction.setId(RealmHelper.getNextIntPrimaryKey(Alarm.class, ALARM_PK_FIELD_NAME));
        mAlarmInConstruction.setRingtone(AlarmRingtone.createDefaultRingtone(mContext));
    }

    @Override
    public void setSnooze(boolean isChecked) {
        mAlarmInConstruction.setSnooze(isChecked);
    }

    @Override
    public LocalTime getAlarmTime() {
        return mAlarmInConstruction.getTime();
    }

    @Override
    public void setAlarmTime(LocalTime newAlarmTime) {
        mAlarmInConstruction.setTime(newAlarmTime);
    }

    @Override
    public void saveAlarm() {
        // Copy-or-update by primary key, so saving an edited alarm replaces its stored row rather
        // than adding one.
        RealmHelper.copyToRealmOrUpdate(mAlarmInConstruction);
        // Days taken off the alarm must not stay armed, nor must a switched-off alarm.
        disarmAlarm();
        // Only an enabled alarm is armed again; the disarm just before has cleared every day of
        // the week.
        if (mAlarmInConstruction.isEnabled()) {
            mAlarmUtil.setAlarm(mAlarmInConstruction);
        }
    }

    @Override
    public void deleteAlarm() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deletes by id inside a transaction, and the Realm instance is closed after commit.
        realm.where(Alarm.class).equalTo(ALARM_PK_FIELD_NAME, mAlarmInConstruction.getId()).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        // A new alarm may get this id again: the deleted one's intents must not ring for it.
        disarmAlarm();
    }

    /**
     * Cancels the alarm's intents on every day of the week, whatever days it had when armed.
     */
    private void disarmAlarm() {
        for (Day day : Day.getWeek()) {
            mAlarmUtil.disableAlarm(mAlarmInConstruction, day);
        }
    }

    @Override
    public Observable<Channel> getPremiumRadioChannel() {
        // Maps the first EPG channel response to a Channel; the thread it runs on is chosen by
        // whoever subscribes.
        return mEpgRepository
                .getFirstChannel()
                .map(new Function<ChannelResponse, Channel>() {
                    @Override
                    public Channel apply(@NonNull ChannelResponse channelResponse) throws Exception {
                        return channelResponse.toChannel();
                    }
                });
    }

    @Override
    public void selectDay(Day day, boolean isDayChecked) {
        List<Day> days = mAlarmInConstruction.getDays();
        // An alarm loaded for editing may carry null days; a fresh list then takes the pick.
        if (days == null) {
            days = new ArrayList<>();
        }

        // Checking a day already present adds no duplicate; unchecking removes it, or does nothing
        // when the day is absent.
        if (isDayChecked && !days.contains(day)) {
            days.add(day);
        } else if (!isDayChecked) {
            days.remove(day);
        }
        mAlarmInConstruction.setDays(days);
        // Example: unchecking the only day left empties the list, and manageOneTimeEvent then puts
        // today back and marks the alarm one-time.
        manageOneTimeEvent();
    }

    @Override
    public boolean isOneTimeEvent() {
        return mAlarmInConstruction.isOneTimeEvent();
    }

    @Override
    public List<Day> getAlarmDays() {
        return mAlarmInConstruction.getDays();
    }

    @Override
    public  AlarmRingtone getAlarmRingtone(){
        return mAlarmInConstruction.getRingtone();
    }

    @Override
    public  boolean isAlarmSnooze(){
        return mAlarmInConstruction.isSnooze();
    }

    @Override
    public void setDefaultRingtone() {
        mAlarmInConstruction.setRingtone(AlarmRingtone.createDefaultRingtone(mContext));
    }

    @Override
    public void setPunchTalkRingtone(MediaOnDemand punchtalk) {
        AlarmRingtone ringtone = new AlarmRingtone(punchtalk.getId(), AlarmRingtone.RingtoneType.PUNCH_TALK, punchtalk.getUrlStreaming(), punchtalk.getTitle(), punchtalk.getImageUrl(), false);
        mAlarmInConstruction.setRingtone(ringtone);
    }

    @Override
    public void setLastMixtapeRingtone() {
        mAlarmInConstruction.setRingtone(AlarmRingtone.createLastMixtapeRingtone(mContext));
    }

    @Override
    public boolean setMixtapeRingtone(MixtapeContainer mixtape) {
        boolean worked = false;
        // The local path is filled in before isLocalMedia is asked, and only a local mixtape is
        // used, through its local URL.
        mFavoriteRepository.setLocalPath(mixtape);
        if(mixtape.isLocalMedia()) {
            AlarmRingtone ringtone = new AlarmRingtone(mixtape.getId(), AlarmRingtone.RingtoneType.MIX_TAPE, mixtape.getLocalUrl(), mixtape.getTitle(), mixtape.getImage(), false);
            mAlarmInConstruction.setRingtone(ringtone);
            worked = true;
        }
        // False leaves the previous ringtone in place; the presenter then falls back to the last
        // mixtape.
        return worked;
    }

    @Override
    public void setWebRadioRingtone(Channel channel){
        AlarmRingtone ringtone = new AlarmRingtone(channel.getId(), AlarmRingtone.RingtoneType.RADIO, channel.getMp3Stream(), channel.getTitle(), channel.getImageUrl(), false);
        mAlarmInConstruction.setRingtone(ringtone);
    }

    private void manageOneTimeEvent() {
        List<Day> days = mAlarmInConstruction.getDays();
        // Null and empty are handled alike, so the days list is never left empty after a day is
        // picked.
        if (mAlarmInConstruction.getDays() == null || days.isEmpty()) {
            // No day selected: the alarm rings only once, today
            mAlarmInConstruction.setDays(new ArrayList<>(Collections.singletonList(Day.getToday())));
            mAlarmInConstruction.setOneTimeEvent(true);
        } else {
            mAlarmInConstruction.setOneTimeEvent(false);
        }
    }
}
