/*
 * Supplies the adapter, presenter and model for the alarm list screen. The model is built from
 * AlarmRepository and AlarmUtil, the presenter from that model, and the adapter from Picasso.
 * ActivityScope on each method makes the component reuse one instance of each.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.ui.ActivityScope;
import be.galtavia.mediaz.util.AlarmUtil;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

@Module
public class AlarmOverviewModule {

  @ActivityScope
  @Provides
  AlarmOverviewAdapter getAdapter(Picasso picasso) {
    return new AlarmOverviewAdapter(picasso);
  }

  @ActivityScope
  @Provides
  AlarmOverviewMVP.Presenter getPresenter(AlarmOverviewMVP.Model model) {
    return new AlarmOverviewPresenter(model);
  }

  @ActivityScope
  @Provides
  AlarmOverviewMVP.Model getModel(AlarmRepository alarmRepository,
                                  AlarmUtil alarmUtil) {
    return new AlarmOverviewModel(alarmRepository, alarmUtil);
  }
}
