/*
 * Dagger Factory for GemiusUtil. Each get() takes a Context from its provider and passes it to
 * ApplicationModule.getGemiusUtil, so each call builds a new GemiusUtil.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import be.galtavia.mediaz.util.GemiusUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetGemiusUtilFactory implements Factory<GemiusUtil> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_GetGemiusUtilFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    // The asserts run only when assertions are enabled; a null provider otherwise fails on the
    // first get().
    this.contextProvider = contextProvider;
  }

  @Override
  public GemiusUtil get() {    
    // Throws a NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(
        module.getGemiusUtil(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GemiusUtil> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_GetGemiusUtilFactory(module, contextProvider);
  }
}
