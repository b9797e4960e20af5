/*
 * Sets the mPresenter field of an AbstractModalActivity from a provider given at construction;
 * create is a static shortcut for the constructor.
 */
package be.galtavia.mediaz.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractModalActivity_MembersInjector
    implements MembersInjector<AbstractModalActivity> {
  private final Provider<BaseActivityMVP.Presenter> mPresenterProvider;

  public AbstractModalActivity_MembersInjector(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AbstractModalActivity> create(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider) {
    return new AbstractModalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbstractModalActivity instance) {
    // A null instance throws before the provider is used. Each call asks the provider again, so
    // whether activities share a presenter depends on the provider passed in.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
