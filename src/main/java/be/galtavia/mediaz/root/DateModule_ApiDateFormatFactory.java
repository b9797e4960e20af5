/*
 * Factory for the API date format. Each get calls DateModule.apiDateFormat anew and throws
 * NullPointerException with the message below if it returns null. The component caches the result
 * by wrapping this factory.
 */
package be.galtavia.mediaz.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

public final class DateModule_ApiDateFormatFactory implements Factory<DateFormat> {
  private final DateModule module;

  public DateModule_ApiDateFormatFactory(DateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DateFormat get() {
    return Preconditions.checkNotNull(
        module.apiDateFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFormat> create(DateModule module) {
    return new DateModule_ApiDateFormatFactory(module);
  }

  /** Proxies {@link DateModule#apiDateFormat()}. */
  public static DateFormat proxyApiDateFormat(DateModule instance) {
    return instance.apiDateFormat();
  }
}
