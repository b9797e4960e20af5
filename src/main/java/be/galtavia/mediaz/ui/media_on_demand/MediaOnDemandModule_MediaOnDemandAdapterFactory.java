/*
 * Dagger factory that produces the on-demand adapter by pulling a context, a Picasso instance and
 * the tablet flag from their providers and passing them to the module's adapter method. Instances
 * are made through create, and proxyMediaOnDemandAdapter calls the module method directly with
 * values already in hand.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaOnDemandModule_MediaOnDemandAdapterFactory
    implements Factory<MediaOnDemandAdapter> {
  private final MediaOnDemandModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Boolean> isTabletProvider;

  public MediaOnDemandModule_MediaOnDemandAdapterFactory(
      MediaOnDemandModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise null arguments are
    // stored as is.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public MediaOnDemandAdapter get() {
    // Each call fetches fresh values from all three providers and calls the module again; a null
    // result throws with the given message instead of being returned.
    return Preconditions.checkNotNull(
        module.mediaOnDemandAdapter(
            contextProvider.get(), picassoProvider.get(), isTabletProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaOnDemandAdapter> create(
      MediaOnDemandModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    return new MediaOnDemandModule_MediaOnDemandAdapterFactory(
        module, contextProvider, picassoProvider, isTabletProvider);
  }

  /** Proxies {@link MediaOnDemandModule#mediaOnDemandAdapter(Context, Picasso, boolean)}. */
  public static MediaOnDemandAdapter proxyMediaOnDemandAdapter(
      MediaOnDemandModule instance, Context context, Picasso picasso, boolean isTablet) {
    return instance.mediaOnDemandAdapter(context, picasso, isTablet);
  }
}
