/*
 * Dagger module that only includes AndroidModule, exposing its bindings wherever installed.
 */
package ru.altato.pricechecker.global_di;

import dagger.Module;

@Module(
    includes = AndroidModule.class
)
public final class HiltWrapper_AndroidModule {
}
