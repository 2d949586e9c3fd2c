/*
 * Exposes the current Serial and a suspending call that refreshes it.
 */
package ru.altato.toolbox.api.serial

interface SerialRepository {
    val serial: Serial
    suspend fun refreshSerial()
}
