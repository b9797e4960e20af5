/*
 * Dagger factory that produces the profile model by passing the current values of both repository
 * providers to ProfileModule.profileModel. create wraps the module and providers, and each get()
 * asks both providers again and calls the module once.
 */
package be.galtavia.mediaz.ui.user.profile;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProfileModelFactory implements Factory<ProfileMVP.Model> {
  private final ProfileModule module;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileModule_ProfileModelFactory(
      ProfileModule module,
      Provider<GigyaRepository> gigyaRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored as it is.
    assert module != null;
    this.module = module;
    assert gigyaRepositoryProvider != null;
    this.gigyaRepositoryProvider = gigyaRepositoryProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileMVP.Model get() {
    // A null return from the module method becomes a NullPointerException with this message
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.profileModel(gigyaRepositoryProvider.get(), profileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileMVP.Model> create(
      ProfileModule module,
      Provider<GigyaRepository> gigyaRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileModule_ProfileModelFactory(
        module, gigyaRepositoryProvider, profileRepositoryProvider);
  }
}
