/*
 * Dagger factory that asks its provider for a model and hands it to the module's presenter method,
 * rejecting a null result with an exception.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaOnDemandModule_MediaOnDemandPresenterFactory
    implements Factory<MediaOnDemandMVP.Presenter> {
  private final MediaOnDemandModule module;

  private final Provider<MediaOnDemandMVP.Model> modelProvider;

  public MediaOnDemandModule_MediaOnDemandPresenterFactory(
      MediaOnDemandModule module, Provider<MediaOnDemandMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MediaOnDemandMVP.Presenter get() {
    // The model provider is queried on every get, so repeated calls may pass different model
    // instances unless the provider returns a scoped one.
    return Preconditions.checkNotNull(
        module.mediaOnDemandPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaOnDemandMVP.Presenter> create(
      MediaOnDemandModule module, Provider<MediaOnDemandMVP.Model> modelProvider) {
    return new MediaOnDemandModule_MediaOnDemandPresenterFactory(module, modelProvider);
  }
}
