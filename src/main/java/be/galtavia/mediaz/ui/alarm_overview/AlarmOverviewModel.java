/*
 * Reads alarms from AlarmRepository, and applies an on/off toggle by scheduling or cancelling
 * through AlarmUtil and then storing the new enabled flag through RealmHelper.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import be.galtavia.mediaz.helper.RealmHelper;
import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.util.AlarmUtil;

import io.reactivex.Observable;

import java.util.List;

public class AlarmOverviewModel implements AlarmOverviewMVP.Model {

  private AlarmRepository mAlarmRepository;
  private AlarmUtil mAlarmUtil;

  public AlarmOverviewModel(AlarmRepository alarmRepository, AlarmUtil alarmUtil) {
    mAlarmRepository = alarmRepository;
    mAlarmUtil = alarmUtil;
  }

  @Override
  public Observable<List<Alarm>> getAlarmsFromDatabase() {
    return mAlarmRepository.getAlarms();
  }

  @Override
  public void setAlarmActivation(Alarm alarm, boolean activate) {
    if (activate) {
      mAlarmUtil.setAlarm(alarm);
    } else {
      mAlarmUtil.disableAlarm(alarm);
    }

    // The flag is changed after the AlarmUtil call, so AlarmUtil still sees the alarm's previous
    // enabled state; the object is then saved through RealmHelper.
    alarm.setEnabled(activate);
    RealmHelper.copyToRealmOrUpdate(alarm);
  }
}
