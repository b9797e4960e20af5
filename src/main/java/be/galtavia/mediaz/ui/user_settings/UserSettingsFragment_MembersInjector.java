/*
 * Writes the fragment's five injected fields from five providers. The constructor and create only
 * store the providers; injectMembers calls get on every provider each time it runs. Whether the
 * fragment receives a shared or a fresh object therefore depends on how each provider is scoped.
 * The static inject methods each set a single field from a given provider.
 */
package be.galtavia.mediaz.ui.user_settings;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingsFragment_MembersInjector
    implements MembersInjector<UserSettingsFragment> {
  private final Provider<UserSettingsAdapter> mAdapterProvider;

  private final Provider<UserSettingsMVP.Presenter> mPresenterProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public UserSettingsFragment_MembersInjector(
      Provider<UserSettingsAdapter> mAdapterProvider,
      Provider<UserSettingsMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored here
    // and fails later, on the first get call in injectMembers.
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  public static MembersInjector<UserSettingsFragment> create(
      Provider<UserSettingsAdapter> mAdapterProvider,
      Provider<UserSettingsMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new UserSettingsFragment_MembersInjector(
        mAdapterProvider,
        mPresenterProvider,
        mSettingsProvider,
        mTrackerProvider,
        mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(UserSettingsFragment instance) {
    // A null fragment is rejected at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private in the fragment, so this class, in the same package, can
    // write them directly.
    instance.mAdapter = mAdapterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Sets only mAdapter and leaves the other four fields untouched; the methods below do the same
   * for one field each.
   */
  public static void injectMAdapter(
      UserSettingsFragment instance, Provider<UserSettingsAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMPresenter(
      UserSettingsFragment instance, Provider<UserSettingsMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSettings(
      UserSettingsFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(
      UserSettingsFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      UserSettingsFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
