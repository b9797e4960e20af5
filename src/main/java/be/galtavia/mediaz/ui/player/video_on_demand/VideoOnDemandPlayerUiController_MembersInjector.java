/*
 * Fills the controller's injected fields. injectMembers sets the inherited Picasso field through
 * the parent class's injector, then takes one value each from the presenter and tracker providers.
 * A null instance is rejected with a NullPointerException before any field is touched. Each static
 * inject method sets a single field from its provider.
 */
package be.galtavia.mediaz.ui.player.video_on_demand;

import be.galtavia.mediaz.ui.player.ui_controller.AbstractPlayerUiController_MembersInjector;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoOnDemandPlayerUiController_MembersInjector
    implements MembersInjector<VideoOnDemandPlayerUiController> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<VideoOnDemandPlayerMVP.Presenter> mPresenterProvider;

  private final Provider<Tracker> mTrackerProvider;

  public VideoOnDemandPlayerUiController_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<VideoOnDemandPlayerMVP.Presenter> mPresenterProvider,
      Provider<Tracker> mTrackerProvider) {
    // The asserts run only with JVM assertions enabled, so null providers may only fail later, in
    // injectMembers.
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<VideoOnDemandPlayerUiController> create(
      Provider<Picasso> mPicassoProvider,
      Provider<VideoOnDemandPlayerMVP.Presenter> mPresenterProvider,
      Provider<Tracker> mTrackerProvider) {
    return new VideoOnDemandPlayerUiController_MembersInjector(
        mPicassoProvider, mPresenterProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(VideoOnDemandPlayerUiController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractPlayerUiController_MembersInjector.injectMPicasso(instance, mPicassoProvider);
    // Each call asks the provider again, so whether controllers share a presenter depends on how
    // that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMPresenter(
      VideoOnDemandPlayerUiController instance,
      Provider<VideoOnDemandPlayerMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTracker(
      VideoOnDemandPlayerUiController instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
