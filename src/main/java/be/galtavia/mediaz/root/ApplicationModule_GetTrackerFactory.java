/*
 * This Dagger factory supplies the analytics Tracker. get() first pulls a Context from its
 * provider and then passes it to the module's getTracker method.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() creates a new Tracker through the module, using the context from its provider.
 * Nothing is cached here.
 */
public final class ApplicationModule_GetTrackerFactory implements Factory<Tracker> {
  private final ApplicationModule module;

  /**
   * The provider is read on every get(), so the context is whatever it yields at call time, not at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_GetTrackerFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {    
    // A null Tracker from the module fails here with NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.getTracker(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_GetTrackerFactory(module, contextProvider);
  }
}
