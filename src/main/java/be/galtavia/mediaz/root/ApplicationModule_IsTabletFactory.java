/*
 * Dagger Factory that exposes ApplicationModule.isTablet as a boxed Boolean and reads the resource
 * again on each get().
 */
package be.galtavia.mediaz.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_IsTabletFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  public ApplicationModule_IsTabletFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {    
    // The primitive result is autoboxed, so this null check cannot fail.
    return Preconditions.checkNotNull(
        module.isTablet(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ApplicationModule module) {  
    return new ApplicationModule_IsTabletFactory(module);
  }
}
