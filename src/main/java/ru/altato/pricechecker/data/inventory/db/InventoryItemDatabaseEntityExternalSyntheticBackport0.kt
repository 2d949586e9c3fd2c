/*
 * Declares a class with no body, so it carries no state or behavior of its own.
 */
package ru.altato.pricechecker.data.inventory.db

class `InventoryItemDatabaseEntity$$ExternalSyntheticBackport0`
