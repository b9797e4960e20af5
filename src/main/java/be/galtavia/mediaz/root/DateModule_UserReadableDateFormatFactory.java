/*
 * Factory for the user-readable date format. Each get calls DateModule.userReadableDateFormat anew
 * and throws NullPointerException with the given message if that returns null. The component wraps
 * it so the format is created once.
 */
package be.galtavia.mediaz.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

public final class DateModule_UserReadableDateFormatFactory implements Factory<DateFormat> {
  private final DateModule module;

  public DateModule_UserReadableDateFormatFactory(DateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DateFormat get() {
    return Preconditions.checkNotNull(
        module.userReadableDateFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFormat> create(DateModule module) {
    return new DateModule_UserReadableDateFormatFactory(module);
  }

  /** Proxies {@link DateModule#userReadableDateFormat()}. */
  public static DateFormat proxyUserReadableDateFormat(DateModule instance) {
    return instance.userReadableDateFormat();
  }
}
