/*
 * Produces an AgendaAdapter on each get by calling AgendaModule.agendaAdapter with fresh values
 * from the context, Picasso and tablet providers. This factory keeps no instance between calls.
 */
package be.galtavia.mediaz.ui.agenda;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgendaModule_AgendaAdapterFactory implements Factory<AgendaAdapter> {
  private final AgendaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Boolean> isTabletProvider;

  public AgendaModule_AgendaAdapterFactory(
      AgendaModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    // The asserts check only when assertions are enabled; without that, a null is stored and fails
    // later in get.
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
  public AgendaAdapter get() {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.agendaAdapter(contextProvider.get(), picassoProvider.get(), isTabletProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<AgendaAdapter> create(
      AgendaModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    return new AgendaModule_AgendaAdapterFactory(
        module, contextProvider, picassoProvider, isTabletProvider);
  }

  /** Proxies {@link AgendaModule#agendaAdapter(Context, Picasso, boolean)}. */
  public static AgendaAdapter proxyAgendaAdapter(
      AgendaModule instance, Context context, Picasso picasso, boolean isTablet) {
    // Calls the module method directly, without the null check that get applies.
    return instance.agendaAdapter(context, picasso, isTablet);
  }
}
