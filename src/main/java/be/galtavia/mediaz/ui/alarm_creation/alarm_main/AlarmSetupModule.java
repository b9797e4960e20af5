/*
 * Binds AlarmSetupMVP.Presenter to an AlarmSetupPresenter over the parent's AlarmCreateMVP.Model,
 * one instance per SubActivityScope component.
 */
package be.galtavia.mediaz.ui.alarm_creation.alarm_main;

import be.galtavia.mediaz.ui.SubActivityScope;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import dagger.Module;
import dagger.Provides;

@Module
public class AlarmSetupModule {

    @Provides
    @SubActivityScope
    AlarmSetupMVP.Presenter presenter(AlarmCreateMVP.Model model) {
        return new AlarmSetupPresenter(model);
    }
}
