/*
 * Builds the activity presenter through the module, pulling a model from modelProvider each time
 * get runs.
 */
package be.galtavia.mediaz.ui.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_BaseActivityPresenterFactory implements Factory<BaseActivityMVP.Presenter> {
  private final BaseActivityModule module;

  private final Provider<BaseActivityMVP.Model> modelProvider;

  public BaseActivityModule_BaseActivityPresenterFactory(BaseActivityModule module, Provider<BaseActivityMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseActivityMVP.Presenter get() {
    // The model is fetched before the module method is called. DaggerBaseActivityComponent passes
    // a memoized model provider, so the presenters built there share one model. A null presenter
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.baseActivityPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivityMVP.Presenter> create(BaseActivityModule module, Provider<BaseActivityMVP.Model> modelProvider) {
    return new BaseActivityModule_BaseActivityPresenterFactory(module, modelProvider);
  }
}
