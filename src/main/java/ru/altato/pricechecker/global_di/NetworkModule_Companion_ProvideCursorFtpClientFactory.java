/*
 * Dagger Factory that supplies CursorFtpClient from
 * NetworkModule.Companion.provideCursorFtpClient. It keeps no state, so create returns one shared
 * instance held in a lazily loaded holder class. Each get call invokes the module method again,
 * and nothing is cached here.
 */
package ru.altato.pricechecker.global_di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.altato.toolbox.api.ftp.CursorFtpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideCursorFtpClientFactory implements Factory<CursorFtpClient> {
  @Override
  public CursorFtpClient get() {
    return provideCursorFtpClient();
  }

  public static NetworkModule_Companion_ProvideCursorFtpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CursorFtpClient provideCursorFtpClient() {
    // checkNotNullFromProvides throws if the module method returns null, so a null client never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideCursorFtpClient());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideCursorFtpClientFactory INSTANCE = new NetworkModule_Companion_ProvideCursorFtpClientFactory();
  }
}
