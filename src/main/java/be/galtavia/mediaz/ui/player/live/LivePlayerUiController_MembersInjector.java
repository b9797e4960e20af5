/*
 * Fills a LivePlayerUiController's injectable fields from two providers. The Picasso field is set
 * through the superclass's injector, then mTracker is set directly. The component builds one
 * instance through create() and reuses it for every inject call.
 */
package be.galtavia.mediaz.ui.player.live;

import be.galtavia.mediaz.ui.player.ui_controller.AbstractPlayerUiController_MembersInjector;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayerUiController_MembersInjector
    implements MembersInjector<LivePlayerUiController> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<Tracker> mTrackerProvider;

  public LivePlayerUiController_MembersInjector(
      Provider<Picasso> mPicassoProvider, Provider<Tracker> mTrackerProvider) {
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<LivePlayerUiController> create(
      Provider<Picasso> mPicassoProvider, Provider<Tracker> mTrackerProvider) {
    return new LivePlayerUiController_MembersInjector(mPicassoProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(LivePlayerUiController instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractPlayerUiController_MembersInjector.injectMPicasso(instance, mPicassoProvider);
    // Each call asks the provider again, so with the component's factories every injection is a
    // fresh lookup on the application component.
    instance.mTracker = mTrackerProvider.get();
  }

  /**
   * Sets only mTracker, leaving the Picasso field untouched; injectMembers does not call it.
   */
  public static void injectMTracker(
      LivePlayerUiController instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
