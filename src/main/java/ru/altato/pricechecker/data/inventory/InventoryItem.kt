/*
 * Immutable holder for one inventory item, with every field, price included, kept as a String.
 */
package ru.altato.pricechecker.data.inventory

data class InventoryItem(
    val id: String,
    val barcode: String,
    val title: String,
    val description: String,
    val price: String,
    val imageFilename: String,
)
