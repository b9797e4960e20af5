/*
 * Dagger module for the alarm creation screen. It builds the model from the context, the three
 * repositories and AlarmUtil, then builds the presenter around that model, both in activity scope.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import android.content.Context;

import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.ui.ActivityScope;
import be.galtavia.mediaz.util.AlarmUtil;

import dagger.Module;
import dagger.Provides;

@Module
public class AlarmCreateModule {
    @Provides
    @ActivityScope
    AlarmCreateMVP.Presenter getPresenter(AlarmCreateMVP.Model model) {
        return new AlarmCreatePresenter(model);
    }

    @Provides
    @ActivityScope
    AlarmCreateMVP.Model getModel(Context context, AlarmRepository alarmRepository, EpgRepository epgRepository, FavoriteRepository favoriteRepository, AlarmUtil alarmUtil) {
        return new AlarmCreateModel(context, alarmRepository, epgRepository, favoriteRepository, alarmUtil);
    }
}
