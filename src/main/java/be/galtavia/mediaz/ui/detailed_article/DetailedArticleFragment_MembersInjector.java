/*
 * Fills the injectable fields of a DetailedArticleFragment from five Providers, which are fixed at
 * construction through the constructor or the static create method. injectMembers asks every
 * provider for a value on each call and writes it straight into the fragment's fields, so those
 * fields must be reachable from this package. The static inject methods do the same for a single
 * field each. Whether repeated calls hand back the same objects depends on how each Provider is
 * scoped, not on this class.
 */
package be.galtavia.mediaz.ui.detailed_article;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailedArticleFragment_MembersInjector implements MembersInjector<DetailedArticleFragment> {
  private final Provider<DetailedArticleMVP.Presenter> mPresenterProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public DetailedArticleFragment_MembersInjector(
      Provider<DetailedArticleMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider, Provider<Picasso> mPicassoProvider,
      Provider<Tracker> mTrackerProvider, Provider<GemiusUtil> mGemiusUtilProvider) {
    // These asserts run only when assertions are enabled at runtime. Otherwise a null provider is
    // stored as is and only fails with a NullPointerException when injectMembers calls get() on
    // it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  public static MembersInjector<DetailedArticleFragment> create(
      Provider<DetailedArticleMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider, Provider<Picasso> mPicassoProvider,
      Provider<Tracker> mTrackerProvider, Provider<GemiusUtil> mGemiusUtilProvider) {
    return new DetailedArticleFragment_MembersInjector(
        mPresenterProvider,
        mSettingsProvider,
        mPicassoProvider,
        mTrackerProvider,
        mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(DetailedArticleFragment instance) {
    // The explicit check turns a null fragment into a NullPointerException with a clear message,
    // instead of one thrown at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in this order. If one get() throws, the fields before it are already
    // assigned and the ones after it keep their old values.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Injects only the presenter. Unlike injectMembers there is no null check, so a null instance
   * fails at the assignment itself.
   */
  public static void injectMPresenter(
      DetailedArticleFragment instance, Provider<DetailedArticleMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSettings(
      DetailedArticleFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMPicasso(
      DetailedArticleFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMTracker(
      DetailedArticleFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      DetailedArticleFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
