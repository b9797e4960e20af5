/*
 * Fills the sign-up fragment's three injected fields from providers. injectMembers sets all three
 * in one pass, and each static helper sets a single field. Every assignment calls the provider's
 * get() at that moment, so the values reflect whatever caching the providers themselves apply.
 */
package be.galtavia.mediaz.ui.user.sign_up;

import be.galtavia.mediaz.root.SettingsContainer;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpMVP.Presenter> mPresenterProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<Tracker> mTrackerProvider;

  public SignUpFragment_MembersInjector(
      Provider<SignUpMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider) {
    // Stores the three providers as given; they are only called later, when a fragment is
    // injected.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider) {
    return new SignUpFragment_MembersInjector(mPresenterProvider, mSettingsProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // A null fragment fails at once with NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }

  /**
   * Sets only mPresenter; the two helpers below do the same for mSettings and mTracker.
   */
  public static void injectMPresenter(
      SignUpFragment instance, Provider<SignUpMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSettings(
      SignUpFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(SignUpFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
