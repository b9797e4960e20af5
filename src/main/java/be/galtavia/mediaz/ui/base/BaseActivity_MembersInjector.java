/*
 * This Dagger members injector writes the presenter provider's result straight into
 * BaseActivity.mPresenter, so that field must be visible from this package. Each injectMembers
 * call asks the provider again; a cached provider yields the same presenter.
 */
package be.galtavia.mediaz.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a BaseActivity.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseActivityMVP.Presenter> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<BaseActivityMVP.Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider) {
    return new BaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Rejects null before touching the provider, so a null activity never causes a presenter to be
    // created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the base presenter, for the injectors of the subclasses.
   */
  public static void injectMPresenter(
      BaseActivity instance, Provider<BaseActivityMVP.Presenter> mPresenterProvider) {
    // Unlike injectMembers, this method has no null check; a null instance ends in a
    // NullPointerException from the field write.
    instance.mPresenter = mPresenterProvider.get();
  }
}
