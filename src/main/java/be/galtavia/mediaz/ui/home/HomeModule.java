/*
 * Supplies the home model and presenter to an activity-scoped graph; the presenter provider takes
 * the model binding, so the model is built from both repositories first and then handed in.
 */
package be.galtavia.mediaz.ui.home;

import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.repository.home.HomeRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Provides;

@dagger.Module
public class HomeModule {

    @Provides
    @ActivityScope
    public HomeMVP.Presenter homePresenter(HomeMVP.Model model) {
        return new HomePresenter(model);
    }

    @Provides
    @ActivityScope
    public HomeMVP.Model homeModel(HomeRepository homeRepository, AlarmRepository alarmRepository) {
        return new HomeModel(homeRepository, alarmRepository);
    }

}
