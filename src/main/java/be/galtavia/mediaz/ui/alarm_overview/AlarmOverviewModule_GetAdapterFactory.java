/*
 * Builds an AlarmOverviewAdapter on each get call by asking picassoProvider for a Picasso and
 * passing it to AlarmOverviewModule.getAdapter.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmOverviewModule_GetAdapterFactory
    implements Factory<AlarmOverviewAdapter> {
  private final AlarmOverviewModule module;

  private final Provider<Picasso> picassoProvider;

  public AlarmOverviewModule_GetAdapterFactory(
      AlarmOverviewModule module, Provider<Picasso> picassoProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public AlarmOverviewAdapter get() {
    // A null from getAdapter is turned into a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.getAdapter(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmOverviewAdapter> create(
      AlarmOverviewModule module, Provider<Picasso> picassoProvider) {
    return new AlarmOverviewModule_GetAdapterFactory(module, picassoProvider);
  }

  /** Proxies {@link AlarmOverviewModule#getAdapter(Picasso)}. */
  public static AlarmOverviewAdapter proxyGetAdapter(
      AlarmOverviewModule instance, Picasso picasso) {
    // Calls the module directly with a ready Picasso, bypassing both the Provider and the null
    // check.
    return instance.getAdapter(picasso);
  }
}
