/*
 * Dagger members injector that sets PlayerFragment's two injected fields, the user settings and
 * the analytics tracker, from their providers, calling get on a provider each time a field is
 * filled.
 */
package be.galtavia.mediaz.ui.player;

import be.galtavia.mediaz.root.UserSettingsContainer;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<UserSettingsContainer> mUserSettingsProvider;
  private final Provider<Tracker> mTrackerProvider;

  public PlayerFragment_MembersInjector(
      Provider<UserSettingsContainer> mUserSettingsProvider,
      Provider<Tracker> mTrackerProvider) {
    // These assertions run only when the JVM has assertions enabled; otherwise null providers pass
    // through.
    assert mUserSettingsProvider != null;
    this.mUserSettingsProvider = mUserSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<PlayerFragment> create(
      Provider<UserSettingsContainer> mUserSettingsProvider,
      Provider<Tracker> mTrackerProvider) {
    return new PlayerFragment_MembersInjector(mUserSettingsProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserSettings = mUserSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }

  /**
   * Sets one field alone, leaving the other untouched.
   */
  public static void injectMUserSettings(
      PlayerFragment instance, Provider<UserSettingsContainer> mUserSettingsProvider) {
    instance.mUserSettings = mUserSettingsProvider.get();
  }

  public static void injectMTracker(PlayerFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
