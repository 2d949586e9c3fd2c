/*
 * Dagger module that only includes NetworkModule, exposing its bindings wherever installed.
 */
package ru.altato.pricechecker.global_di;

import dagger.Module;

@Module(
    includes = NetworkModule.class
)
public final class HiltWrapper_NetworkModule {
}
