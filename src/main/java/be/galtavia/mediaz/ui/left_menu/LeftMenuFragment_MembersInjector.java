/*
 * Fills the four @Inject fields of a LeftMenuFragment from providers supplied at construction.
 * injectMembers sets all four in one call and rejects a null fragment. The static inject methods
 * each set a single field from the provider they are given. Every field gets whatever its provider
 * returns at that moment, so whether instances are shared depends on the provider. Because the
 * fields are written directly, they must stay non-private in LeftMenuFragment, and this class must
 * stay in the same package.
 */
package be.galtavia.mediaz.ui.left_menu;

import be.galtavia.mediaz.root.SettingsContainer;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftMenuFragment_MembersInjector implements MembersInjector<LeftMenuFragment> {
  private final Provider<LeftMenuMVP.Presenter> mPresenterProvider;

  private final Provider<LeftMenuAdapter> mAdapterProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<Tracker> mTrackerProvider;

  public LeftMenuFragment_MembersInjector(
      Provider<LeftMenuMVP.Presenter> mPresenterProvider,
      Provider<LeftMenuAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider) {
    // These asserts check the providers only when assertions are enabled; otherwise a null
    // provider fails later, at injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<LeftMenuFragment> create(
      Provider<LeftMenuMVP.Presenter> mPresenterProvider,
      Provider<LeftMenuAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider) {
    return new LeftMenuFragment_MembersInjector(
        mPresenterProvider, mAdapterProvider, mSettingsProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(LeftMenuFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.mPresenter = mPresenterProvider.get();
      instance.mAdapter = mAdapterProvider.get();
      instance.mSettings = mSettingsProvider.get();
      instance.mTracker = mTrackerProvider.get();
    }
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance, so a null instance fails with a
   * plain NullPointerException when the field is written.
   */
  public static void injectMPresenter(
      LeftMenuFragment instance, Provider<LeftMenuMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAdapter(
      LeftMenuFragment instance, Provider<LeftMenuAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMSettings(
      LeftMenuFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(
      LeftMenuFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
