/*
 * Global app settings; every lateinit field must be set before reading.
 */
package ru.altato.toolbox.api.app

object AppInfo {

    lateinit var appCode: AppCode
    lateinit var applicationName: String
    lateinit var version: String
    lateinit var licensePublicKey: String

    const val scancode = "SCANCODE"
}
