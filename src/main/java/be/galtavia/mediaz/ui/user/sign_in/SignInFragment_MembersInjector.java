/*
 * Copies the presenter and tracker into a SignInFragment's package-visible fields by calling their
 * providers at inject time. injectMembers sets both fields, and the static helpers set one field
 * each. Each call does a fresh get(), so whether instances are shared depends on the providers
 * passed in: the component caches the presenter but not the tracker.
 */
package be.galtavia.mediaz.ui.user.sign_in;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInMVP.Presenter> mPresenterProvider;

  private final Provider<Tracker> mTrackerProvider;

  public SignInFragment_MembersInjector(
      Provider<SignInMVP.Presenter> mPresenterProvider,
      Provider<Tracker> mTrackerProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<SignInMVP.Presenter> mPresenterProvider,
      Provider<Tracker> mTrackerProvider) {
    return new SignInFragment_MembersInjector(mPresenterProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // A null fragment fails fast with an explicit message before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMPresenter(
      SignInFragment instance, Provider<SignInMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTracker(SignInFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
