/*
 * Dagger Factory that gets a UserSettingsRepository by calling the module's provider method on
 * every get(); it caches nothing itself.
 */
package be.galtavia.mediaz.repository.user_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingsRepositoryModule_UserSettingsRepositoryFactory implements Factory<UserSettingsRepository> {
  private final UserSettingsRepositoryModule module;

  public UserSettingsRepositoryModule_UserSettingsRepositoryFactory(UserSettingsRepositoryModule module) {  
    // The assert runs only when assertions are enabled; otherwise a null module fails later, with
    // a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public UserSettingsRepository get() {    
    // The module always constructs a new implementation, so this non-null check does not fail for
    // it.
    return Preconditions.checkNotNull(
        module.userSettingsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSettingsRepository> create(UserSettingsRepositoryModule module) {  
    return new UserSettingsRepositoryModule_UserSettingsRepositoryFactory(module);
  }
}
