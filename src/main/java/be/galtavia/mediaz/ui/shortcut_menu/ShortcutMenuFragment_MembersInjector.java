/*
 * Fills a ShortcutMenuFragment's presenter and tracker fields from two providers supplied at
 * creation. injectMembers sets both fields and rejects a null fragment; the two static methods
 * each set one field.
 */
package be.galtavia.mediaz.ui.shortcut_menu;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortcutMenuFragment_MembersInjector
    implements MembersInjector<ShortcutMenuFragment> {
  private final Provider<ShortcutMenuMVP.Presenter> mPresenterProvider;

  private final Provider<Tracker> mTrackerProvider;

  public ShortcutMenuFragment_MembersInjector(
      Provider<ShortcutMenuMVP.Presenter> mPresenterProvider, Provider<Tracker> mTrackerProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<ShortcutMenuFragment> create(
      Provider<ShortcutMenuMVP.Presenter> mPresenterProvider, Provider<Tracker> mTrackerProvider) {
    return new ShortcutMenuFragment_MembersInjector(mPresenterProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(ShortcutMenuFragment instance) {
    // A null fragment raises NullPointerException here, with a clear message, instead of failing
    // on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls from the providers anew. Whether the presenter is shared depends on the
    // provider passed in: DaggerShortcutMenuComponent wraps it to give one instance per component,
    // while the tracker is fetched each time.
    instance.mPresenter = mPresenterProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMPresenter(
      ShortcutMenuFragment instance, Provider<ShortcutMenuMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTracker(ShortcutMenuFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
