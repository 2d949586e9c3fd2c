/*
 * Dagger module that only includes WorkerModule, exposing its bindings wherever installed.
 */
package ru.altato.pricechecker.global_di;

import dagger.Module;

@Module(
    includes = WorkerModule.class
)
public final class HiltWrapper_WorkerModule {
}
