/*
 * Builds a ConnectionMVP.Model by calling ConnectionModule.connectionModel with a repository
 * fetched from its provider on each get().
 */
package be.galtavia.mediaz.ui.user.connection;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ConnectionModelFactory implements Factory<ConnectionMVP.Model> {
  private final ConnectionModule module;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  public ConnectionModule_ConnectionModelFactory(
      ConnectionModule module, Provider<GigyaRepository> gigyaRepositoryProvider) {
    // These null checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert gigyaRepositoryProvider != null;
    this.gigyaRepositoryProvider = gigyaRepositoryProvider;
  }

  @Override
  public ConnectionMVP.Model get() {
    // Throws a NullPointerException with this message if the module method returns null, so a null
    // model is never handed out.
    return Preconditions.checkNotNull(
        module.connectionModel(gigyaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionMVP.Model> create(
      ConnectionModule module, Provider<GigyaRepository> gigyaRepositoryProvider) {
    return new ConnectionModule_ConnectionModelFactory(module, gigyaRepositoryProvider);
  }
}
