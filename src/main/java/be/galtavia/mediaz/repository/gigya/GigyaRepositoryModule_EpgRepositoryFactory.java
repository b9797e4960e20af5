/*
 * Dagger factory that produces the GigyaRepository by calling the module's epgRepository method
 * with a GigyaManager taken from its provider on each get(). The module and provider are fixed at
 * construction, either directly or through create.
 */
package be.galtavia.mediaz.repository.gigya;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;

import com.sollevia.gigya.GigyaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GigyaRepositoryModule_EpgRepositoryFactory implements Factory<GigyaRepository> {
  private final GigyaRepositoryModule module;
  private final Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider;

  public GigyaRepositoryModule_EpgRepositoryFactory(
      GigyaRepositoryModule module,
      Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is
    // accepted here and fails later in get().
    assert module != null;
    this.module = module;
    assert gigyaManagerProvider != null;
    this.gigyaManagerProvider = gigyaManagerProvider;
  }

  @Override
  public GigyaRepository get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.epgRepository(gigyaManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GigyaRepository> create(
      GigyaRepositoryModule module,
      Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider) {
    return new GigyaRepositoryModule_EpgRepositoryFactory(module, gigyaManagerProvider);
  }
}
