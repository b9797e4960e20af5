/*
 * Fills the injected fields of a MixtapeUiController from three providers: the base controller's
 * Picasso field through the parent class's injector, then the presenter and the analytics tracker.
 * Each field is set from a get() call on its provider.
 */
package be.galtavia.mediaz.ui.player.mixtape;

import be.galtavia.mediaz.ui.player.ui_controller.AbstractPlayerUiController_MembersInjector;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MixtapeUiController_MembersInjector implements MembersInjector<MixtapeUiController> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<MixtapePlayerMVP.Presenter> mPresenterProvider;

  private final Provider<Tracker> mTrackerProvider;

  public MixtapeUiController_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<MixtapePlayerMVP.Presenter> mPresenterProvider,
      Provider<Tracker> mTrackerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later on get().
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<MixtapeUiController> create(
      Provider<Picasso> mPicassoProvider,
      Provider<MixtapePlayerMVP.Presenter> mPresenterProvider,
      Provider<Tracker> mTrackerProvider) {
    return new MixtapeUiController_MembersInjector(
        mPicassoProvider, mPresenterProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(MixtapeUiController instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Picasso field belongs to the base controller, so its injection is handed to that class's
    // injector.
    AbstractPlayerUiController_MembersInjector.injectMPicasso(
        instance, mPicassoProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }

  /**
   * Sets a single field, for callers that inject the fields one at a time.
   */
  public static void injectMPresenter(
      MixtapeUiController instance, Provider<MixtapePlayerMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTracker(MixtapeUiController instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
