/*
 * Dagger module supplying, per activity scope, an AlarmUtil built on the system AlarmManager and
 * the Realm-backed alarm repository.
 */
package be.galtavia.mediaz.repository.alarm;

import android.app.AlarmManager;
import android.content.Context;

import be.galtavia.mediaz.ui.ActivityScope;
import be.galtavia.mediaz.util.AlarmUtil;

import dagger.Module;
import dagger.Provides;

@Module
public class AlarmRepositoryModule {

    @Provides
    @ActivityScope
    AlarmUtil getAlarmUtil(Context context) {
        // The alarm service is looked up from the injected Context and cast to AlarmManager.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return new AlarmUtil(alarmManager, context);
    }

    @Provides
    @ActivityScope
    AlarmRepository getAlarmRepository() {
        return new AlarmRepositoryImpl();
    }
}
