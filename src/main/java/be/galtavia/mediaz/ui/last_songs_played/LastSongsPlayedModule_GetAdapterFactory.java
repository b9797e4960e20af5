/*
 * Dagger factory that builds the adapter. get() pulls a Picasso from its provider, passes it to
 * module.getAdapter, and rejects a null result through Preconditions.checkNotNull with the given
 * message. proxyGetAdapter calls the module method directly with a caller-supplied Picasso,
 * without the provider or the null check.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastSongsPlayedModule_GetAdapterFactory
    implements Factory<LastSongsPlayedAdapter> {
  private final LastSongsPlayedModule module;

  private final Provider<Picasso> picassoProvider;

  public LastSongsPlayedModule_GetAdapterFactory(
      LastSongsPlayedModule module, Provider<Picasso> picassoProvider) {
    // Asserted only with assertions enabled; a null module or provider would otherwise fail later
    // in get().
    assert module != null;
    this.module = module;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public LastSongsPlayedAdapter get() {
    // Each get() call requests a Picasso from the provider and invokes module.getAdapter again.
    return Preconditions.checkNotNull(
        module.getAdapter(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastSongsPlayedAdapter> create(
      LastSongsPlayedModule module, Provider<Picasso> picassoProvider) {
    return new LastSongsPlayedModule_GetAdapterFactory(module, picassoProvider);
  }

  /** Proxies {@link LastSongsPlayedModule#getAdapter(Picasso)}. */
  public static LastSongsPlayedAdapter proxyGetAdapter(
      LastSongsPlayedModule instance, Picasso picasso) {
    return instance.getAdapter(picasso);
  }
}
