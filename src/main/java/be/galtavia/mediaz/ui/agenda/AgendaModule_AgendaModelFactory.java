/*
 * Dagger factory for the agenda model. Each get call pulls a repository from the provider, passes
 * it to AgendaModule.agendaModel and turns a null result into a NullPointerException with the
 * message shown.
 */
package be.galtavia.mediaz.ui.agenda;

import be.galtavia.mediaz.repository.agenda.AgendaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgendaModule_AgendaModelFactory implements Factory<AgendaMVP.Model> {
  private final AgendaModule module;

  private final Provider<AgendaRepository> agendaRepositoryProvider;

  public AgendaModule_AgendaModelFactory(
      AgendaModule module, Provider<AgendaRepository> agendaRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // and fails later, inside get.
    assert module != null;
    this.module = module;
    assert agendaRepositoryProvider != null;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
  }

  @Override
  public AgendaMVP.Model get() {
    return Preconditions.checkNotNull(
        module.agendaModel(agendaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that DaggerAgendaComponent uses. It is the same as calling the constructor.
   */
  public static Factory<AgendaMVP.Model> create(
      AgendaModule module, Provider<AgendaRepository> agendaRepositoryProvider) {
    return new AgendaModule_AgendaModelFactory(module, agendaRepositoryProvider);
  }
}
