/*
 * Fills the six @Inject fields of NewsFeedFragment from javax.inject providers and implements
 * dagger.MembersInjector. The constructor, or the static create, stores one provider per field.
 * injectMembers then calls get on each provider and writes the results into the fragment in a
 * fixed order. The static inject methods each do the same for a single field, using a provider
 * supplied by the caller.
 */
package be.galtavia.mediaz.ui.news_feed;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFeedFragment_MembersInjector implements MembersInjector<NewsFeedFragment> {
  private final Provider<NewsFeedMVP.Presenter> mPresenterProvider;
  private final Provider<NewsFeedAdapter> mAdapterProvider;
  private final Provider<SettingsContainer> mSettingsProvider;
  private final Provider<Tracker> mTrackerProvider;
  private final Provider<GemiusUtil> mGemiusUtilProvider;
  private final Provider<Boolean> mIsTabletProvider;

  public NewsFeedFragment_MembersInjector(
      Provider<NewsFeedMVP.Presenter> mPresenterProvider,
      Provider<NewsFeedAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider,
      Provider<Boolean> mIsTabletProvider) {
    // These assertions run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails with a NullPointerException at its first get.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
    assert mIsTabletProvider != null;
    this.mIsTabletProvider = mIsTabletProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor with the same six providers.
   */
  public static MembersInjector<NewsFeedFragment> create(
      Provider<NewsFeedMVP.Presenter> mPresenterProvider,
      Provider<NewsFeedAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider,
      Provider<Boolean> mIsTabletProvider) {
    return new NewsFeedFragment_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        mSettingsProvider,
        mTrackerProvider,
        mGemiusUtilProvider,
        mIsTabletProvider);
  }

  @Override
  public void injectMembers(NewsFeedFragment instance) {
    // Rejects a null fragment up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
    // The Boolean from the provider is unboxed into the primitive field, so a null result throws a
    // NullPointerException here.
    instance.mIsTablet = mIsTabletProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field variants do not check instance, so a null fragment
   * fails at the field write with a plain NullPointerException.
   */
  public static void injectMPresenter(
      NewsFeedFragment instance, Provider<NewsFeedMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAdapter(
      NewsFeedFragment instance, Provider<NewsFeedAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMSettings(
      NewsFeedFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(NewsFeedFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      NewsFeedFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  public static void injectMIsTablet(
      NewsFeedFragment instance, Provider<Boolean> mIsTabletProvider) {
    instance.mIsTablet = mIsTabletProvider.get();
  }
}
