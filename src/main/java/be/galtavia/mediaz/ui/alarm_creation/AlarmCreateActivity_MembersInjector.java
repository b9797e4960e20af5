/*
 * Dagger members injector for AlarmCreateActivity. injectMembers first fills the base activity
 * presenter through BaseActivity_MembersInjector, then sets mAlarmPresenter from its provider.
 * Each injection asks both providers again.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import be.galtavia.mediaz.ui.base.BaseActivityMVP;
import be.galtavia.mediaz.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmCreateActivity_MembersInjector implements MembersInjector<AlarmCreateActivity> {
  private final Provider<BaseActivityMVP.Presenter> mPresenterProvider;

  private final Provider<AlarmCreateMVP.Presenter> mAlarmPresenterProvider;

  public AlarmCreateActivity_MembersInjector(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider,
      Provider<AlarmCreateMVP.Presenter> mAlarmPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAlarmPresenterProvider != null;
    this.mAlarmPresenterProvider = mAlarmPresenterProvider;
  }

  public static MembersInjector<AlarmCreateActivity> create(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider,
      Provider<AlarmCreateMVP.Presenter> mAlarmPresenterProvider) {
    return new AlarmCreateActivity_MembersInjector(mPresenterProvider, mAlarmPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmCreateActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // The assignment works because mAlarmPresenter has package access and this class is in the
    // same package.
    instance.mAlarmPresenter = mAlarmPresenterProvider.get();
  }

  /**
   * Static helper that sets only the alarm presenter field. It leaves the base presenter untouched
   * and does no null check on the instance.
   */
  public static void injectMAlarmPresenter(
      AlarmCreateActivity instance, Provider<AlarmCreateMVP.Presenter> mAlarmPresenterProvider) {
    instance.mAlarmPresenter = mAlarmPresenterProvider.get();
  }
}
