/*
 * Declares the three contracts of the alarm creation and edit screen. The model holds one alarm
 * being built, changes its time, days, snooze and ringtone, and saves or deletes it. The view
 * shows loading, the chosen ringtone title and a mixtape error. The presenter takes the view and
 * passes ringtone picks to the model. In the model shown, setAlarmToModify or createDefaultAlarm
 * must run before the other methods, because those work on the alarm that these two set.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.model.AlarmRingtone;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.enums.Day;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

import java.util.List;

import org.joda.time.LocalTime;

/**
 * Model, View & Presenter for the alarm creation / edit screen
 */
public interface AlarmCreateMVP {
    interface Model {
        LocalTime getAlarmTime();

        void setAlarmTime(LocalTime newAlarmTime);

        void setSnooze(boolean isChecked);

        void saveAlarm();

        void deleteAlarm();

        void setAlarmToModify(Alarm alarm);

        void createDefaultAlarm();

        /**
         * Emits the channel used when a web radio ringtone is prefilled without a given channel.
         */
        Observable<Channel> getPremiumRadioChannel();

        void selectDay(Day day, boolean isDayChecked);

        boolean isOneTimeEvent();

        List<Day> getAlarmDays();

        public AlarmRingtone getAlarmRingtone();

        public boolean isAlarmSnooze();

        void setDefaultRingtone();

        void setPunchTalkRingtone(MediaOnDemand punchtalk);

        void setLastMixtapeRingtone();

        /**
         * In the implementation shown, returns false when the mixtape cannot ring and leaves the
         * ringtone as it was.
         */
        boolean setMixtapeRingtone(MixtapeContainer mixtape);

        void setWebRadioRingtone(Channel prefilledChannel);
    }

    interface View extends BaseMVP.View {
        void displayLoading();

        void dismissLoading();

        void displayRingtoneTitle(String title);

        void displayMixtapeNotFavoriteError();
    }

    interface Presenter extends BaseMVP.Presenter<AlarmCreateMVP.View> {

        void setAlarmToModify(Alarm alarm);

        void createDefaultAlarm();

        void setWebRadioPreFilledRingtone();

        void setPunchTalkPreFilledRingtone(MediaOnDemand punchTalk);

        void setWebRadioPreFilledRingtone(Channel channel);

        void setMixTapePreFilledRingtone(MixtapeContainer mixTape);
    }

}
