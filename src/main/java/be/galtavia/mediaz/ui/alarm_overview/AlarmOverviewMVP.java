/*
 * Contract between the parts of the alarm list screen: the Model loads alarms as an Observable and
 * persists activation, the Presenter asks for alarms and forwards toggles, and the View displays
 * the list.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

import java.util.List;

public interface  AlarmOverviewMVP {

  // MVP CONTRACTS
  interface Model {

    Observable<List<Alarm>> getAlarmsFromDatabase();

    void setAlarmActivation(Alarm alarm, boolean activate);
  }

  interface View extends BaseMVP.View {

    void displayAlarms(List<Alarm> alarms);
  }

  interface Presenter extends BaseMVP.Presenter<View> {

    void retrieveAlarms();

    void alarmToggled(Alarm alarm, boolean activate);
  }
}
