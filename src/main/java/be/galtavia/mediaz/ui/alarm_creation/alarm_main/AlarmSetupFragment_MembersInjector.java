/*
 * Fills AlarmSetupFragment's three @Inject fields from the providers it is built with.
 * injectMembers rejects a null fragment with a NullPointerException, then takes one value from
 * each provider in field order. Whether repeated injections share an object depends on the
 * provider: as wired in DaggerAlarmSetupComponent, the presenter provider caches its value and the
 * others re-read the parent each time. The static inject methods set one field from a given
 * provider.
 */
package be.galtavia.mediaz.ui.alarm_creation.alarm_main;

import be.galtavia.mediaz.root.SettingsContainer;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmSetupFragment_MembersInjector
        implements MembersInjector<AlarmSetupFragment> {
  private final Provider<AlarmSetupMVP.Presenter> mPresenterProvider;
  private final Provider<SettingsContainer> mSettingsProvider;
  private final Provider<Tracker> mTrackerProvider;

  public AlarmSetupFragment_MembersInjector(
      Provider<AlarmSetupMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException in injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<AlarmSetupFragment> create(
      Provider<AlarmSetupMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider) {
    return new AlarmSetupFragment_MembersInjector(
        mPresenterProvider, mSettingsProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(AlarmSetupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which needs them to be non-private and this class to sit
    // in the fragment's package.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMPresenter(
      AlarmSetupFragment instance, Provider<AlarmSetupMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSettings(
      AlarmSetupFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(
      AlarmSetupFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
