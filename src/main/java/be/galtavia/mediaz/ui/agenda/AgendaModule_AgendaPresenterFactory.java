/*
 * Dagger factory for the agenda presenter. Each get call asks the model provider for a model,
 * hands it to AgendaModule.agendaPresenter and rejects a null presenter with a
 * NullPointerException.
 */
package be.galtavia.mediaz.ui.agenda;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgendaModule_AgendaPresenterFactory implements Factory<AgendaMVP.Presenter> {
  private final AgendaModule module;

  private final Provider<AgendaMVP.Model> modelProvider;

  public AgendaModule_AgendaPresenterFactory(
      AgendaModule module, Provider<AgendaMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AgendaMVP.Presenter get() {
    // The model provider is asked again on every call. In DaggerAgendaComponent that provider is
    // wrapped in DoubleCheck, so repeated calls receive the same model.
    return Preconditions.checkNotNull(
        module.agendaPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AgendaMVP.Presenter> create(
      AgendaModule module, Provider<AgendaMVP.Model> modelProvider) {
    return new AgendaModule_AgendaPresenterFactory(module, modelProvider);
  }
}
