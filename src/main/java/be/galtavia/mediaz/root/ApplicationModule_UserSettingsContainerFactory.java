/*
 * Dagger Factory for UserSettingsContainer. Each get() takes a Context from its provider and calls
 * ApplicationModule.userSettingsContainer, which constructs a new container.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_UserSettingsContainerFactory implements Factory<UserSettingsContainer> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_UserSettingsContainerFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    // The asserts run only when assertions are enabled; a null provider otherwise fails on the
    // first get().
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSettingsContainer get() {    
    // Nothing is cached here, so two calls return two separate containers built from the same
    // provided Context.
    return Preconditions.checkNotNull(
        module.userSettingsContainer(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSettingsContainer> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_UserSettingsContainerFactory(module, contextProvider);
  }
}
