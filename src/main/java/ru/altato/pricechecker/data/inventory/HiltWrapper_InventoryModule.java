package ru.altato.pricechecker.data.inventory;

import dagger.Module;

/**
 * Exposes the bindings of InventoryModule by including it.
 */
@Module(
    includes = {
        InventoryModule.class
    }
)
public final class HiltWrapper_InventoryModule {
}
