/*
 * Declares the alarm storage operations: save, remove, turn off, list all alarms as an Observable,
 * and look up one alarm by its id.
 */
package be.galtavia.mediaz.repository.alarm;

import be.galtavia.mediaz.model.Alarm;

import io.reactivex.Observable;

import java.util.List;

public interface AlarmRepository {

    void saveAlarm(Alarm alarm);

    void removeAlarm(Alarm alarm);

    void turnOffAlarm(Alarm alarm);

    Observable<List<Alarm>> getAlarms();

    Alarm getAlarm(int mId);

}
