/*
 * Supplies the directory the image cache lives in. get() pulls a Context from contextProvider and
 * passes it to the module's picassoCacheFile; the Cache factory for images takes this File as its
 * input.
 */
package be.galtavia.mediaz.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Dagger factory for the image cache directory, delegating to HttpModule.picassoCacheFile.
 * It keeps no instance between get() calls.
 */
public final class HttpModule_PicassoCacheFileFactory
    implements Factory<File> {
  private final HttpModule module;

  /**
   * Read inside get(), not in the constructor, so the factory can be built before any Context is
   * available.
   */
  private final Provider<Context> contextProvider;

  public HttpModule_PicassoCacheFileFactory(
      HttpModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // A null directory throws NullPointerException here with the message below.
    return Preconditions.checkNotNull(
        module.picassoCacheFile(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(
      HttpModule module, Provider<Context> contextProvider) {
    return new HttpModule_PicassoCacheFileFactory(module, contextProvider);
  }
}
