/*
 * Stores alarms in the default Realm, opening a fresh instance in each method and closing it
 * before returning. The read methods hand back detached copies, so callers can use them after the
 * instance is closed.
 */
package be.galtavia.mediaz.repository.alarm;

import be.galtavia.mediaz.model.Alarm;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

class AlarmRepositoryImpl implements AlarmRepository {
    public AlarmRepositoryImpl() {
    }

    @Override
    public void saveAlarm(Alarm alarm) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(alarm);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void removeAlarm(Alarm alarm) {
        Realm realm = Realm.getDefaultInstance();
        // Joins a transaction already open on this thread instead of starting a nested one, and
        // commits only a transaction it began itself.
        boolean ownTransaction = !realm.isInTransaction();
        if (ownTransaction) {
            realm.beginTransaction();
        }
        // The passed alarm may be unmanaged, so it is first written or matched by primary key to
        // get a managed object that can be deleted.
        realm.copyToRealmOrUpdate(alarm).deleteFromRealm();
        if (ownTransaction) {
            realm.commitTransaction();
        }
        realm.close();
    }

    @Override
    public void turnOffAlarm(Alarm alarm) {
    }

    @Override
    public Observable<List<Alarm>> getAlarms() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Alarm> alarmResults = realm.where(Alarm.class).findAll();

        // Detached copies stay readable after close; managed results would not.
        List<Alarm> alarms = realm.copyFromRealm(alarmResults);
        realm.close();
        return Observable.just(alarms);

    }

    @Override
    public Alarm getAlarm(int alarmId) {

        Realm realm = Realm.getDefaultInstance();
        Alarm alarm = realm.where(Alarm.class).equalTo("mId", alarmId).findFirst();
        // findFirst yields null when no alarm has that mId, so that case returns null instead of
        // copying.
        Alarm result = alarm == null ? null : realm.copyFromRealm(alarm);
        realm.close();
        return result;
    }

}
