/*
 * Provides SettingsRepository as a SettingsRepositoryImpl, scoped to ActivityScope, built from the
 * context and settings container in the graph.
 */
package be.galtavia.mediaz.settings;

import android.content.Context;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsRepositoryModule
{
  @Provides @ActivityScope public SettingsRepository settingsRepository(Context context, SettingsContainer settings)
  {
    return new SettingsRepositoryImpl(context, settings);
  }
}
