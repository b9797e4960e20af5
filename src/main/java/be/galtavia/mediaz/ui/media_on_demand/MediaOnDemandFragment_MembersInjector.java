/*
 * Fills the @Inject fields of MediaOnDemandFragment from six javax.inject Providers, assigning
 * them directly because the fields are package-visible. An instance is built through create or the
 * constructor with all six providers. injectMembers then takes one value from each provider per
 * fragment. The static inject methods each set a single field from a given provider.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaOnDemandFragment_MembersInjector
    implements MembersInjector<MediaOnDemandFragment> {
  private final Provider<MediaOnDemandMVP.Presenter> mPresenterProvider;
  private final Provider<MediaOnDemandAdapter> mAdapterProvider;
  private final Provider<Boolean> mIsTabletProvider;
  private final Provider<SettingsContainer> mSettingsProvider;
  private final Provider<Tracker> mTrackerProvider;
  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public MediaOnDemandFragment_MembersInjector(
      Provider<MediaOnDemandMVP.Presenter> mPresenterProvider,
      Provider<MediaOnDemandAdapter> mAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get is called.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mIsTabletProvider != null;
    this.mIsTabletProvider = mIsTabletProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  /**
   * Static factory with the same arguments and effect as the constructor.
   */
  public static MembersInjector<MediaOnDemandFragment> create(
      Provider<MediaOnDemandMVP.Presenter> mPresenterProvider,
      Provider<MediaOnDemandAdapter> mAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new MediaOnDemandFragment_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        mIsTabletProvider,
        mSettingsProvider,
        mTrackerProvider,
        mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(MediaOnDemandFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in this order; whether instances are shared
    // between fragments depends on how the providers are scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    // The Boolean is unboxed into the primitive field, so a null value would throw
    // NullPointerException.
    instance.mIsTablet = mIsTabletProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Sets only mPresenter and does not check instance for null.
   */
  public static void injectMPresenter(
      MediaOnDemandFragment instance, Provider<MediaOnDemandMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAdapter(
      MediaOnDemandFragment instance, Provider<MediaOnDemandAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMIsTablet(
      MediaOnDemandFragment instance, Provider<Boolean> mIsTabletProvider) {
    instance.mIsTablet = mIsTabletProvider.get();
  }

  public static void injectMSettings(
      MediaOnDemandFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(
      MediaOnDemandFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      MediaOnDemandFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
