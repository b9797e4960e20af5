/*
 * Copies one instance from each of five providers into the matching package-private fields of a
 * SearchFragment. The component creates it once with its providers. Each injectMembers call asks
 * every provider again, so cached providers return shared objects and uncached ones query their
 * source anew. Static helpers set a single field each.
 */
package be.galtavia.mediaz.ui.search;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchResultsAdapter> mAdapterProvider;

  private final Provider<SearchMVP.Presenter> mPresenterProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchResultsAdapter> mAdapterProvider,
      Provider<SearchMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These asserts only run when the JVM enables assertions; otherwise a null provider shows up
    // as a NullPointerException when fields are injected.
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

  public static MembersInjector<SearchFragment> create(
      Provider<SearchResultsAdapter> mAdapterProvider,
      Provider<SearchMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new SearchFragment_MembersInjector(
        mAdapterProvider,
        mPresenterProvider,
        mSettingsProvider,
        mTrackerProvider,
        mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Checked first, so a null fragment fails with a clear message before any provider is asked
    // for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Within the component, the first presenter request on the next line is what builds the model
    // and the repository and fetches the search API service.
    instance.mAdapter = mAdapterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Sets only the adapter field and does not check the fragment for null.
   */
  public static void injectMAdapter(
      SearchFragment instance, Provider<SearchResultsAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMPresenter(
      SearchFragment instance, Provider<SearchMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSettings(
      SearchFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(SearchFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      SearchFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
