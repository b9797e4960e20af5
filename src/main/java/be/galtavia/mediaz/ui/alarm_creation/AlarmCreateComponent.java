/*
 * Dagger component for the alarm creation screen. It combines the alarm creation module, the base
 * activity module and five repository modules with the objects ApplicationComponent exposes. Its
 * provision methods let code that holds the component fetch repositories, the model and shared
 * services, and inject fills AlarmCreateActivity. AlarmCreateActivity builds a new instance in
 * each onCreate, so bindings scoped to @ActivityScope are shared only within that one instance.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import android.content.Context;

import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.epg.EpgRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.repository.thread.ThreadRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;
import be.galtavia.mediaz.ui.base.BaseActivityModule;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.Component;

@ActivityScope
@Component(
    modules = {
        AlarmCreateModule.class,
        BaseActivityModule.class,
        AlarmRepositoryModule.class,
        EpgRepositoryModule.class,
        ThreadRepositoryModule.class,
        FavoriteRepositoryModule.class,
        MediaRepositoryModule.class
    },
    dependencies = {ApplicationComponent.class})
public interface AlarmCreateComponent {

  GemiusUtil gemiusUtil();

  EpgRepository epgRepository();

  MediaRepository mediaRepository();

  ThreadRepository threadRepository();

  FavoriteRepository favoriteRepository();

  // Returns the same model binding the presenter is built from, so holders of the component can
  // reach it directly.
  AlarmCreateMVP.Model alarmCreationModel();

  Picasso picasso();

  Context context();

  SettingsContainer settingsContainer();

  Tracker tracker();

  // Fills the injected fields of the activity, which AlarmCreateActivity_MembersInjector does.
  void inject(AlarmCreateActivity AlarmCreateActivity);
}
