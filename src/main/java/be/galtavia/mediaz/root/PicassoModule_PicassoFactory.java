/*
 * This Dagger factory supplies Picasso. get() resolves a Context and then an OkHttp3Downloader
 * from their providers and passes both to PicassoModule.picasso, which builds a Picasso using that
 * downloader.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new Picasso through the module from the context and downloader providers.
 */
public final class PicassoModule_PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  /**
   * Read on every get(); an uncached provider here would give each Picasso its own downloader.
   */
  private final Provider<OkHttp3Downloader> downloaderProvider;

  public PicassoModule_PicassoFactory(
      PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> downloaderProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Picasso get() {
    // Both providers are resolved before the module runs. A null Picasso becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.picasso(contextProvider.get(), downloaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> downloaderProvider) {
    return new PicassoModule_PicassoFactory(module, contextProvider, downloaderProvider);
  }
}
