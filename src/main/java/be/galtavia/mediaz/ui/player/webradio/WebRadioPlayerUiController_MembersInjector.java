/*
 * Fills a WebRadioPlayerUiController's injected fields from four providers. injectMembers sets the
 * Picasso field through the superclass injector's helper, then the presenter, tracker and
 * GemiusUtil fields directly, calling each provider's get once per injection. The static inject
 * methods set one field each.
 */
package be.galtavia.mediaz.ui.player.webradio;

import be.galtavia.mediaz.ui.player.ui_controller.AbstractPlayerUiController_MembersInjector;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebRadioPlayerUiController_MembersInjector implements MembersInjector<WebRadioPlayerUiController> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<WebRadioPlayerMVP.Presenter> mPresenterProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public WebRadioPlayerUiController_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<WebRadioPlayerMVP.Presenter> mPresenterProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These asserts only check with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException during injectMembers.
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  public static MembersInjector<WebRadioPlayerUiController> create(
      Provider<Picasso> mPicassoProvider,
      Provider<WebRadioPlayerMVP.Presenter> mPresenterProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new WebRadioPlayerUiController_MembersInjector(
        mPicassoProvider, mPresenterProvider, mTrackerProvider, mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(WebRadioPlayerUiController instance) {
    // A null instance is rejected up front with an explicit NullPointerException rather than
    // failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Picasso belongs to AbstractPlayerUiController, so that class's injector assigns it through
    // its static helper.
    AbstractPlayerUiController_MembersInjector.injectMPicasso(instance, mPicassoProvider);
    // These controller fields are package-visible, which lets this class in the same package
    // assign them directly.
    instance.mPresenter = mPresenterProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null.
   */
  public static void injectMPresenter(
      WebRadioPlayerUiController instance,
      Provider<WebRadioPlayerMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMTracker(
      WebRadioPlayerUiController instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      WebRadioPlayerUiController instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
