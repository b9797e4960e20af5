/*
 * Builds the OkHttp Cache for downloaded images. Each get() first asks cacheFileProvider for the
 * directory, then passes it to the module's picassoCache, so the directory is looked up anew on
 * every call.
 */
package be.galtavia.mediaz.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Dagger factory for the image cache, delegating to HttpModule.picassoCache.
 * It keeps no instance between get() calls.
 */
public final class HttpModule_PicassoCacheFactory
    implements Factory<Cache> {
  private final HttpModule module;

  private final Provider<File> cacheFileProvider;

  public HttpModule_PicassoCacheFactory(
      HttpModule module, Provider<File> cacheFileProvider) {
    // These asserts run only when assertions are enabled; with them off, a null argument shows up
    // later, as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert cacheFileProvider != null;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    // A null Cache from the module throws NullPointerException with this message instead of being
    // handed to a consumer.
    return Preconditions.checkNotNull(
        module.picassoCache(cacheFileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(
      HttpModule module, Provider<File> cacheFileProvider) {
    return new HttpModule_PicassoCacheFactory(module, cacheFileProvider);
  }
}
