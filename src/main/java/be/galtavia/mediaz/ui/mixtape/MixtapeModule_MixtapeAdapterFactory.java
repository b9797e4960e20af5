/*
 * A Factory that builds a MixtapeAdapter by calling MixtapeModule.mixtapeAdapter with a Context
 * and a Picasso taken from their providers. Each get calls the module again and caches nothing
 * itself. proxyMixtapeAdapter calls the same module method with values supplied directly instead
 * of providers.
 */
package be.galtavia.mediaz.ui.mixtape;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MixtapeModule_MixtapeAdapterFactory implements Factory<MixtapeAdapter> {
  private final MixtapeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public MixtapeModule_MixtapeAdapterFactory(
      MixtapeModule module, Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public MixtapeAdapter get() {
    // The module method is not @Nullable, so a null result becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.mixtapeAdapter(contextProvider.get(), picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixtapeAdapter> create(
      MixtapeModule module, Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    return new MixtapeModule_MixtapeAdapterFactory(module, contextProvider, picassoProvider);
  }

  /** Proxies {@link MixtapeModule#mixtapeAdapter(Context, Picasso)}. */
  public static MixtapeAdapter proxyMixtapeAdapter(
      MixtapeModule instance, Context context, Picasso picasso) {
    // Skips the null check that get performs.
    return instance.mixtapeAdapter(context, picasso);
  }
}
