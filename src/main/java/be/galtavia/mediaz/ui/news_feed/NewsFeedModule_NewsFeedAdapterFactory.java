/*
 * Produces a NewsFeedAdapter for the component by calling NewsFeedModule.newsFeedAdapter with
 * values read from four providers. Each get call reads the providers again and builds a new
 * adapter through the module. The static proxy calls the same module method with plain values
 * instead of providers.
 */
package be.galtavia.mediaz.ui.news_feed;

import android.content.Context;

import be.galtavia.mediaz.root.SettingsContainer;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedModule_NewsFeedAdapterFactory implements Factory<NewsFeedAdapter> {
  private final NewsFeedModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SettingsContainer> settingsProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<Boolean> isTabletProvider;

  public NewsFeedModule_NewsFeedAdapterFactory(
      NewsFeedModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    // The module itself is kept so that get can call its provider method.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public NewsFeedAdapter get() {
    // Rejects a null adapter with the given message instead of handing null to the injected field.
    return Preconditions.checkNotNull(
        module.newsFeedAdapter(
            contextProvider.get(),
            settingsProvider.get(),
            picassoProvider.get(),
            isTabletProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that is equivalent to the constructor.
   */
  public static Factory<NewsFeedAdapter> create(
      NewsFeedModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    return new NewsFeedModule_NewsFeedAdapterFactory(
        module, contextProvider, settingsProvider, picassoProvider, isTabletProvider);
  }

  /** Proxies {@link NewsFeedModule#newsFeedAdapter( Context, SettingsContainer, Picasso, boolean)}. */
  public static NewsFeedAdapter proxyNewsFeedAdapter(
      NewsFeedModule instance,
      Context context,
      SettingsContainer settings,
      Picasso picasso,
      boolean isTablet) {
    // Unlike get, this path does not check the returned adapter for null.
    return instance.newsFeedAdapter(context, settings, picasso, isTablet);
  }
}
