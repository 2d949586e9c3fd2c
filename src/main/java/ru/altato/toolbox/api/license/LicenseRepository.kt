/*
 * Exposes the latest license result, which refreshLicense updates for a given serial.
 */
package ru.altato.toolbox.api.license

import ru.altato.toolbox.api.serial.Serial

interface LicenseRepository {

    val license: License

    suspend fun refreshLicense(serial: Serial)
}
