/*
 * Fills the six @Inject fields of SearchResultsFragment from Providers, implementing dagger's
 * MembersInjector. The constructor keeps one Provider per field. injectMembers pulls a value from
 * each Provider in turn, and the static inject methods set one field each. Direct field writes
 * work because the fragment's fields are package-private and this class is in the same package.
 */
package be.galtavia.mediaz.ui.search_results;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<SearchResultsMVP.Presenter> mPresenterProvider;
  private final Provider<SearchResultsAdapter> mAdapterProvider;
  private final Provider<SettingsContainer> mSettingsProvider;
  private final Provider<Tracker> mTrackerProvider;
  private final Provider<GemiusUtil> mGemiusUtilProvider;
  private final Provider<Boolean> mIsTabletProvider;

  public SearchResultsFragment_MembersInjector(Provider<SearchResultsMVP.Presenter> mPresenterProvider, Provider<SearchResultsAdapter> mAdapterProvider, Provider<SettingsContainer> mSettingsProvider, Provider<Tracker> mTrackerProvider, Provider<GemiusUtil> mGemiusUtilProvider, Provider<Boolean> mIsTabletProvider) {
    // The assert checks run only when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, when get() is called on it.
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

  public static MembersInjector<SearchResultsFragment> create(Provider<SearchResultsMVP.Presenter> mPresenterProvider, Provider<SearchResultsAdapter> mAdapterProvider, Provider<SettingsContainer> mSettingsProvider, Provider<Tracker> mTrackerProvider, Provider<GemiusUtil> mGemiusUtilProvider, Provider<Boolean> mIsTabletProvider) {  
      return new SearchResultsFragment_MembersInjector(mPresenterProvider, mAdapterProvider, mSettingsProvider, mTrackerProvider, mGemiusUtilProvider, mIsTabletProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether fragments share an instance depends on the
    // provider's binding.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
    // The Boolean from the provider is unboxed into a boolean field, so a null value would throw a
    // NullPointerException.
    instance.mIsTablet = mIsTabletProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check the instance for null.
   */
  public static void injectMPresenter(SearchResultsFragment instance, Provider<SearchResultsMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAdapter(SearchResultsFragment instance, Provider<SearchResultsAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMSettings(SearchResultsFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(SearchResultsFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(SearchResultsFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  public static void injectMIsTablet(SearchResultsFragment instance, Provider<Boolean> mIsTabletProvider) {
    instance.mIsTablet = mIsTabletProvider.get();
  }
}
