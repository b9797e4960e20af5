/*
 * Fills the six injected fields of AlarmOverViewFragment, using one Provider per field.
 * injectMembers takes the fragment and assigns to each field whatever its Provider returns at that
 * moment, so the Provider's scoping decides whether two fragments share an instance. The static
 * injectX methods each set a single field from a given Provider. Direct field writes work because
 * the fragment's fields are package-private and both classes share a package.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmOverViewFragment_MembersInjector
    implements MembersInjector<AlarmOverViewFragment> {
  private final Provider<AlarmOverviewMVP.Presenter> mPresenterProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<AlarmOverviewAdapter> mAdapterProvider;
  private final Provider<SettingsContainer> mSettingsProvider;
  private final Provider<Tracker> mTrackerProvider;
  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public AlarmOverViewFragment_MembersInjector(
      Provider<AlarmOverviewMVP.Presenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AlarmOverviewAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // Each assert checks its Provider only when Java assertions are enabled; otherwise a null
    // Provider is stored and fails later with a NullPointerException inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new injector on
   * each call.
   */
  public static MembersInjector<AlarmOverViewFragment> create(
      Provider<AlarmOverviewMVP.Presenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AlarmOverviewAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new AlarmOverViewFragment_MembersInjector(
        mPresenterProvider,
        mPicassoProvider,
        mAdapterProvider,
        mSettingsProvider,
        mTrackerProvider,
        mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(AlarmOverViewFragment instance) {
    // A null fragment fails here with a message, before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in declaration order, so a Provider that throws leaves the later fields
    // unset.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Sets only mPresenter; unlike injectMembers it does no null check on the instance.
   */
  public static void injectMPresenter(
      AlarmOverViewFragment instance, Provider<AlarmOverviewMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPicasso(
      AlarmOverViewFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMAdapter(
      AlarmOverViewFragment instance, Provider<AlarmOverviewAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMSettings(
      AlarmOverViewFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(
      AlarmOverViewFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      AlarmOverViewFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
