/*
 * This Dagger factory exposes the module's context method as a Factory<Context>. It holds the
 * single ApplicationModule passed to create() or to the constructor.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module again; the module always returns the same application object.
 */
public final class ApplicationModule_ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ContextFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {    
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.context(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {  
    return new ApplicationModule_ContextFactory(module);
  }
}
