/*
 * Converts lists and maps of plain Kotlin values into kotlinx.serialization JSON trees, recursing
 * into nested maps and lists. Null items and null-valued entries are dropped, as are map entries
 * whose keys are not Strings. Booleans, numbers and strings become primitives, and any other value
 * becomes its toString text.
 */
package ru.altato.toolbox.internal.preferences

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Dropped nulls shift later items: listOf(1, null, "x") gives [1,"x"].
 */
internal fun List<Any?>.toJsonElement(): JsonElement {
    val list = mapNotNull {
        when (it) {
            null -> return@mapNotNull null
            is Map<*, *> -> it.toJsonElement()
            is List<*> -> it.toJsonElement()
            is Boolean -> JsonPrimitive(it)
            is Number -> JsonPrimitive(it)
            is String -> JsonPrimitive(it)
            else -> JsonPrimitive(it.toString())
        }
    }

    return JsonArray(list)
}

/**
 * The cast holds because List.toJsonElement always returns a JsonArray.
 */
internal fun List<*>.toJsonArray(): JsonArray = toJsonElement() as JsonArray

internal fun Map<*, *>.toJsonElement(): JsonElement =
    JsonObject(
        this.mapNotNull { entry ->
            val key = entry.key as? String ?: return@mapNotNull null

            val value = entry.value ?: return@mapNotNull null

            val jsonValue = when (value) {
                is Map<*, *> -> value.toJsonElement()
                is List<*> -> value.toJsonElement()
                is Boolean -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                is String -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
            }

            key to jsonValue
        }.toMap()
    )

/**
 * The cast holds because Map.toJsonElement always returns a JsonObject.
 */
internal fun Map<*, *>.toJsonObject(): JsonObject = toJsonElement() as JsonObject
