/*
 * Adapts LeftMenuModule.leftMenuAdapter to a Factory. Each get() pulls a Context and a Picasso
 * from their providers, calls the module method and rejects a null result. It keeps no instance of
 * its own, so any reuse has to come from whatever wraps this factory.
 */
package be.galtavia.mediaz.ui.left_menu;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeftMenuModule_LeftMenuAdapterFactory implements Factory<LeftMenuAdapter> {
  private final LeftMenuModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public LeftMenuModule_LeftMenuAdapterFactory(
      LeftMenuModule module, Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    // These asserts run only when Java assertions are enabled at runtime, so without them the null
    // checks do nothing.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public LeftMenuAdapter get() {
    return Preconditions.checkNotNull(
        module.leftMenuAdapter(contextProvider.get(), picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor and returns the result typed as a
   * Factory.
   */
  public static Factory<LeftMenuAdapter> create(
      LeftMenuModule module, Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    return new LeftMenuModule_LeftMenuAdapterFactory(module, contextProvider, picassoProvider);
  }
}
