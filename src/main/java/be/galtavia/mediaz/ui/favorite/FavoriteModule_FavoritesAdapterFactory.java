/*
 * Implements Factory<FavoriteAdapter> by taking the module and four dependency providers. Each
 * get() pulls fresh values from the providers and passes them to FavoriteModule.favoritesAdapter.
 * The static proxy calls the same module method with plain values instead of providers.
 */
package be.galtavia.mediaz.ui.favorite;

import android.content.Context;

import be.galtavia.mediaz.root.SettingsContainer;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteModule_FavoritesAdapterFactory implements Factory<FavoriteAdapter> {
  private final FavoriteModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SettingsContainer> settingsProvider;
  private final Provider<Picasso> picassoProvider;
  /**
   * Holds a boxed Boolean that is unboxed when passed to favoritesAdapter, so a null value throws
   * a NullPointerException there.
   */
  private final Provider<Boolean> isTabletProvider;

  public FavoriteModule_FavoritesAdapterFactory(
      FavoriteModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument fails at the
    // first get().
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

  /**
   * Every call runs favoritesAdapter again, which constructs a new FavoriteAdapter.
   */
  @Override
  public FavoriteAdapter get() {
    // A null return from the module method becomes a NullPointerException with this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.favoritesAdapter(
            contextProvider.get(),
            settingsProvider.get(),
            picassoProvider.get(),
            isTabletProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteAdapter> create(
      FavoriteModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    return new FavoriteModule_FavoritesAdapterFactory(
        module, contextProvider, settingsProvider, picassoProvider, isTabletProvider);
  }

  /** Proxies {@link FavoriteModule#favoritesAdapter(Context, SettingsContainer, Picasso, boolean)}. */
  public static FavoriteAdapter proxyFavoritesAdapter(
      FavoriteModule instance,
      Context context,
      SettingsContainer settings,
      Picasso picasso,
      boolean isTablet) {
    return instance.favoritesAdapter(context, settings, picasso, isTablet);
  }
}
