/*
 * Fills the six @Inject fields of FavoriteFragment from Providers stored at construction, calling
 * get() once per field each time injectMembers runs. The static inject methods set a single field
 * each from a given Provider and are not used by injectMembers.
 */
package be.galtavia.mediaz.ui.favorite;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector
    implements MembersInjector<FavoriteFragment> {
  /**
   * Each provider is asked again on every injection, so whether the fragments share an instance
   * depends on the binding behind that provider.
   */
  private final Provider<FavoriteMVP.Presenter> mPresenterProvider;

  private final Provider<FavoriteAdapter> mAdapterProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  /**
   * The parameter order here must match the order that create and its callers use.
   */
  public FavoriteFragment_MembersInjector(
      Provider<FavoriteMVP.Presenter> mPresenterProvider,
      Provider<FavoriteAdapter> mAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException from get().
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
  public static MembersInjector<FavoriteFragment> create(
      Provider<FavoriteMVP.Presenter> mPresenterProvider,
      Provider<FavoriteAdapter> mAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new FavoriteFragment_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        mIsTabletProvider,
        mSettingsProvider,
        mTrackerProvider,
        mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // Fails before any field is touched, so a null instance never ends up half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's fields are package-private, which is what lets this class in the same package
    // assign them directly.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    // The Boolean from the provider is unboxed here, so a null value would throw a
    // NullPointerException.
    instance.mIsTablet = mIsTabletProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Each of these helpers calls get() once and writes one field, with no null check on the
   * instance.
   */
  public static void injectMPresenter(
      FavoriteFragment instance, Provider<FavoriteMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAdapter(
      FavoriteFragment instance, Provider<FavoriteAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMIsTablet(
      FavoriteFragment instance, Provider<Boolean> mIsTabletProvider) {
    instance.mIsTablet = mIsTabletProvider.get();
  }

  public static void injectMSettings(
      FavoriteFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(
      FavoriteFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      FavoriteFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
