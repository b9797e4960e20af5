/*
 * Builds the settings adapter by pulling one value from each of four providers and passing them to
 * UserSettingsModule.userSettingsAdapter. get builds a new adapter on every call, because this
 * class keeps no cached instance. create is a static shortcut to the constructor, and
 * proxyUserSettingsAdapter calls the module method directly with ready values.
 */
package be.galtavia.mediaz.ui.user_settings;

import android.content.Context;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.root.UserSettingsContainer;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSettingsModule_UserSettingsAdapterFactory
    implements Factory<UserSettingsAdapter> {
  private final UserSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsContainer> settingsProvider;

  private final Provider<UserSettingsContainer> userSettingsProvider;

  private final Provider<Tracker> trackerProvider;

  public UserSettingsModule_UserSettingsAdapterFactory(
      UserSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<UserSettingsContainer> userSettingsProvider,
      Provider<Tracker> trackerProvider) {
    // The asserts only run when assertions are enabled; otherwise a null argument is stored and
    // only fails when get uses it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert userSettingsProvider != null;
    this.userSettingsProvider = userSettingsProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UserSettingsAdapter get() {
    // A null result from the module method becomes a NullPointerException carrying this message,
    // instead of a null adapter being handed to the fragment.
    return Preconditions.checkNotNull(
        module.userSettingsAdapter(
            contextProvider.get(),
            settingsProvider.get(),
            userSettingsProvider.get(),
            trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives callers the factory through its Factory interface type, with the same arguments as the
   * constructor.
   */
  public static Factory<UserSettingsAdapter> create(
      UserSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<UserSettingsContainer> userSettingsProvider,
      Provider<Tracker> trackerProvider) {
    return new UserSettingsModule_UserSettingsAdapterFactory(
        module, contextProvider, settingsProvider, userSettingsProvider, trackerProvider);
  }

  /** Proxies {@link UserSettingsModule#userSettingsAdapter(Context, SettingsContainer, UserSettingsContainer, Tracker)}. */
  public static UserSettingsAdapter proxyUserSettingsAdapter(
      UserSettingsModule instance,
      Context context,
      SettingsContainer settings,
      UserSettingsContainer userSettings,
      Tracker tracker) {
    // Skips both the providers and the null check that get applies.
    return instance.userSettingsAdapter(context, settings, userSettings, tracker);
  }
}
