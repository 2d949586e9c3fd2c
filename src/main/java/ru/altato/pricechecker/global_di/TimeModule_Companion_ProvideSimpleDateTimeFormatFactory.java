/*
 * Dagger Factory that supplies SimpleDateFormat from
 * TimeModule.Companion.provideSimpleDateTimeFormat. It keeps no state, so create returns one
 * shared instance held in a lazily loaded holder class. Each get call invokes the module method
 * again, and nothing is cached in this factory.
 */
package ru.altato.pricechecker.global_di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TimeModule_Companion_ProvideSimpleDateTimeFormatFactory implements Factory<SimpleDateFormat> {
  @Override
  public SimpleDateFormat get() {
    return provideSimpleDateTimeFormat();
  }

  public static TimeModule_Companion_ProvideSimpleDateTimeFormatFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleDateFormat provideSimpleDateTimeFormat() {
    // checkNotNullFromProvides throws if the module method returns null, so a null formatter never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(TimeModule.Companion.provideSimpleDateTimeFormat());
  }

  private static final class InstanceHolder {
    private static final TimeModule_Companion_ProvideSimpleDateTimeFormatFactory INSTANCE = new TimeModule_Companion_ProvideSimpleDateTimeFormatFactory();
  }
}
