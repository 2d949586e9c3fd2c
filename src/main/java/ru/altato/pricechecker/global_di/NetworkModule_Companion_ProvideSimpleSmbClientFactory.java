/*
 * Dagger Factory that supplies SimpleSmbClient from
 * NetworkModule.Companion.provideSimpleSmbClient. It keeps no state, so create returns one shared
 * instance held in a lazily loaded holder class. Each get call invokes the module method again,
 * and nothing is cached here.
 */
package ru.altato.pricechecker.global_di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.altato.toolbox.api.smb.SimpleSmbClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideSimpleSmbClientFactory implements Factory<SimpleSmbClient> {
  @Override
  public SimpleSmbClient get() {
    return provideSimpleSmbClient();
  }

  public static NetworkModule_Companion_ProvideSimpleSmbClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleSmbClient provideSimpleSmbClient() {
    // checkNotNullFromProvides throws if the module method returns null, so a null client never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSimpleSmbClient());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideSimpleSmbClientFactory INSTANCE = new NetworkModule_Companion_ProvideSimpleSmbClientFactory();
  }
}
