/*
 * Fills the injectable fields of a wizard activity. injectMembers rejects a null activity,
 * delegates the presenter field to the base activity's injector, then sets the tracker from its
 * provider. The static injectMTracker sets only the tracker.
 */
package be.galtavia.mediaz.ui.wizard;

import be.galtavia.mediaz.ui.base.BaseActivityMVP;
import be.galtavia.mediaz.ui.base.BaseActivity_MembersInjector;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WizardActivity_MembersInjector implements MembersInjector<WizardActivity> {
  private final Provider<BaseActivityMVP.Presenter> mPresenterProvider;
  private final Provider<Tracker> mTrackerProvider;

  public WizardActivity_MembersInjector(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider,
      Provider<Tracker> mTrackerProvider) {
    // These checks run only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static MembersInjector<WizardActivity> create(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider,
      Provider<Tracker> mTrackerProvider) {
    return new WizardActivity_MembersInjector(mPresenterProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(WizardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each injection calls get() on the provider, so the tracker comes from the provider at
    // injection time.
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMTracker(WizardActivity instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }
}
