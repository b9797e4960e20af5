/*
 * Factory for the time format. Each get asks DateModule.timeFormat for a new instance and throws
 * NullPointerException with the message below on null. The component wraps this factory to keep a
 * single instance.
 */
package be.galtavia.mediaz.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

public final class DateModule_TimeFormatFactory implements Factory<DateFormat> {
  private final DateModule module;

  public DateModule_TimeFormatFactory(DateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DateFormat get() {
    return Preconditions.checkNotNull(
        module.timeFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFormat> create(DateModule module) {
    return new DateModule_TimeFormatFactory(module);
  }

  /** Proxies {@link DateModule#timeFormat()}. */
  public static DateFormat proxyTimeFormat(DateModule instance) {
    return instance.timeFormat();
  }
}
