/*
 * Supplies ProfileRepository to Dagger. get() takes a Context from its provider, passes it to
 * ProfileRepositoryModule.profileRepository and rejects a null result with an explicit message.
 */
package be.galtavia.mediaz.repository.profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileRepositoryModule_ProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final ProfileRepositoryModule module;

  private final Provider<Context> contextProvider;

  public ProfileRepositoryModule_ProfileRepositoryFactory(
      ProfileRepositoryModule module, Provider<Context> contextProvider) {
    // These asserts take effect only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each call builds a new ProfileRepositoryImpl through the module.
    return Preconditions.checkNotNull(
        module.profileRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileRepository> create(
      ProfileRepositoryModule module, Provider<Context> contextProvider) {
    // Static equivalent of the constructor.
    return new ProfileRepositoryModule_ProfileRepositoryFactory(module, contextProvider);
  }
}
