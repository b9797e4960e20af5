/*
 * This Dagger factory links PicassoModule.okHttp3Downloader to the graph. The OkHttpClient,
 * declared in the module as the @PicassoQualifier client, is resolved from its provider only when
 * get() runs.
 */
package be.galtavia.mediaz.root;

import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() wraps the client from its provider in a new downloader through the module.
 */
public final class PicassoModule_OkHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;

  /**
   * Resolved on each get(); whether the same client comes back depends on how this provider is
   * built.
   */
  private final Provider<OkHttpClient> clientProvider;

  public PicassoModule_OkHttp3DownloaderFactory(
      PicassoModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // The client is fetched before the module is called. A null downloader raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.okHttp3Downloader(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttp3Downloader> create(
      PicassoModule module, Provider<OkHttpClient> clientProvider) {
    return new PicassoModule_OkHttp3DownloaderFactory(module, clientProvider);
  }
}
