/*
 * Factory that yields a GigyaRepository by handing the GigyaManager from its provider to
 * PlayerGigyaRepositoryModule.epgRepository on every get(). No result is cached here, so each call
 * constructs a new repository unless the caller wraps this factory in a caching provider.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import com.sollevia.gigya.GigyaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerGigyaRepositoryModule_EpgRepositoryFactory implements Factory<GigyaRepository> {
  private final PlayerGigyaRepositoryModule module;

  private final Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider;

  public PlayerGigyaRepositoryModule_EpgRepositoryFactory(
      PlayerGigyaRepositoryModule module,
      Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null module or provider shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert gigyaManagerProvider != null;
    this.gigyaManagerProvider = gigyaManagerProvider;
  }

  @Override
  public GigyaRepository get() {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.epgRepository(gigyaManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GigyaRepository> create(
      PlayerGigyaRepositoryModule module,
      Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider) {
    return new PlayerGigyaRepositoryModule_EpgRepositoryFactory(module, gigyaManagerProvider);
  }
}
