/*
 * Factory for the short date format. Each get calls DateModule.shortDateFormat anew and throws
 * NullPointerException with the given message on null. Caching comes only from the DoubleCheck
 * wrapper in the component.
 */
package be.galtavia.mediaz.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

public final class DateModule_ShortDateFormatFactory implements Factory<DateFormat> {
  private final DateModule module;

  public DateModule_ShortDateFormatFactory(DateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DateFormat get() {
    return Preconditions.checkNotNull(
        module.shortDateFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFormat> create(DateModule module) {
    return new DateModule_ShortDateFormatFactory(module);
  }

  /** Proxies {@link DateModule#shortDateFormat()}. */
  public static DateFormat proxyShortDateFormat(DateModule instance) {
    return instance.shortDateFormat();
  }
}
