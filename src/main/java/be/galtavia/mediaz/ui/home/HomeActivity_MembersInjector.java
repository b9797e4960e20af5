/*
 * Fills HomeActivity's injected fields: injectMembers first has the BaseActivity injector set the
 * base presenter, then sets mPresenter from the home presenter provider, so superclass fields are
 * filled before subclass ones. The static injectMPresenter sets only the home presenter.
 */
package be.galtavia.mediaz.ui.home;

import be.galtavia.mediaz.ui.base.BaseActivityMVP;
import be.galtavia.mediaz.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<BaseActivityMVP.Presenter> basePresenterProvider;

  private final Provider<HomeMVP.Presenter> presenterProvider;

  public HomeActivity_MembersInjector(
      Provider<BaseActivityMVP.Presenter> basePresenterProvider,
      Provider<HomeMVP.Presenter> presenterProvider) {
    // These assert checks run only when assertions are enabled.
    assert basePresenterProvider != null;
    this.basePresenterProvider = basePresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<BaseActivityMVP.Presenter> basePresenterProvider,
      Provider<HomeMVP.Presenter> presenterProvider) {
    return new HomeActivity_MembersInjector(basePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, basePresenterProvider);
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectMPresenter(
      HomeActivity instance, Provider<HomeMVP.Presenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
