/*
 * Assigns the fragment's four injected fields from providers. injectMembers fills them all at
 * once, calling get on each provider, while each static inject method sets one field. create
 * builds the injector itself, and the constructor only stores the providers.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MixtapeChaptersFragment_MembersInjector implements MembersInjector<MixtapeChaptersFragment> {
  private final Provider<MixtapeChaptersAdapter> mAdapterProvider;

  private final Provider<MixtapeChaptersMVP.Presenter> mPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<Tracker> mTrackerProvider;

  public MixtapeChaptersFragment_MembersInjector(
      Provider<MixtapeChaptersAdapter> mAdapterProvider,
      Provider<MixtapeChaptersMVP.Presenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<Tracker> mTrackerProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at its first get.
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<MixtapeChaptersFragment> create(
      Provider<MixtapeChaptersAdapter> mAdapterProvider,
      Provider<MixtapeChaptersMVP.Presenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<Tracker> mTrackerProvider) {  
    return new MixtapeChaptersFragment_MembersInjector(
        mAdapterProvider, mPresenterProvider, mPicassoProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(MixtapeChaptersFragment instance) {  
    // A null fragment is rejected before any provider is called, so no provider's get runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so the fragment's injected fields must stay non-private and in
    // this package.
    instance.mAdapter = mAdapterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }

  /**
   * Each static method sets a single field and calls its provider once.
   */
  public static void injectMAdapter(
      MixtapeChaptersFragment instance, Provider<MixtapeChaptersAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMPresenter(
      MixtapeChaptersFragment instance, Provider<MixtapeChaptersMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPicasso(
      MixtapeChaptersFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMTracker(
      MixtapeChaptersFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
