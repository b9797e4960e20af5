/*
 * Supplies the GsonConverterFactory binding by calling HttpModule.gsonConverterFactory() on each
 * get(), which builds a fresh Gson every time. Preconditions.checkNotNull turns a null result into
 * a NullPointerException carrying the message below.
 */
package be.galtavia.mediaz.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class HttpModule_GsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final HttpModule module;

  public HttpModule_GsonConverterFactoryFactory(HttpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return Preconditions.checkNotNull(
        module.gsonConverterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverterFactory> create(HttpModule module) {
    return new HttpModule_GsonConverterFactoryFactory(module);
  }
}
