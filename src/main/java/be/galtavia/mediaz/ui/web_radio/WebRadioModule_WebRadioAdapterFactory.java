/*
 * Supplies WebRadioAdapter by passing the Picasso instance from its provider to
 * WebRadioModule.webRadioAdapter.
 */
package be.galtavia.mediaz.ui.web_radio;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebRadioModule_WebRadioAdapterFactory implements Factory<WebRadioAdapter> {
  private final WebRadioModule module;
  private final Provider<Picasso> picassoProvider;

  public WebRadioModule_WebRadioAdapterFactory(
      WebRadioModule module, Provider<Picasso> picassoProvider) {
    assert module != null;
    this.module = module;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public WebRadioAdapter get() {
    // Each get asks the module for an adapter again; a null result is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
      module.webRadioAdapter(picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebRadioAdapter> create(
      WebRadioModule module, Provider<Picasso> picassoProvider) {
    return new WebRadioModule_WebRadioAdapterFactory(module, picassoProvider);
  }

  /** Proxies {@link WebRadioModule#webRadioAdapter(Picasso)}. */
  public static WebRadioAdapter proxyWebRadioAdapter(
      WebRadioModule instance, Picasso picasso) {
    // Calls the module method directly, with no provider lookup and no null check.
    return instance.webRadioAdapter(picasso);
  }
}
