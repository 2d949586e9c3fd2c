/*
 * An empty Dagger module whose includes list brings in the bindings of UpdateResultsModule.
 */
package ru.altato.pricechecker.data.update_results;

import dagger.Module;

@Module(
    includes = {
        UpdateResultsModule.class
    }
)
public final class HiltWrapper_UpdateResultsModule {
}
