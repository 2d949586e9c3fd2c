/*
 * Chooses between two license repositories, preferring the general-service license while it is
 * active and falling back to the APK one. refreshLicense checks them in the same order, so license
 * and licenseSource show whichever source the last refresh activated.
 */
package ru.altato.pricechecker

import javax.inject.Inject
import javax.inject.Singleton

import ru.altato.toolbox.api.license.ApkLicenseRepository
import ru.altato.toolbox.api.license.GeneralServiceLicenseRepository
import ru.altato.toolbox.api.license.License
import ru.altato.toolbox.api.serial.Serial

@Singleton
class LicenseChecker @Inject constructor(
    private val apkLicenseRepository: ApkLicenseRepository,
    private val generalServiceLicenseRepository: GeneralServiceLicenseRepository
) {
    /**
     * The APK license is returned even when inactive, so callers still need to check active.
     */
    val license: License
        get() = generalServiceLicenseRepository.license.takeIf { it.active }
            ?: apkLicenseRepository.license

    /**
     * Null means neither repository currently holds an active license.
     */
    val licenseSource: String?
        get() = if (generalServiceLicenseRepository.license.active) {
            "General Service"
        } else if (apkLicenseRepository.license.active) {
            "APK"
        } else null

    suspend fun refreshLicense(serial: Serial) {
        generalServiceLicenseRepository.refreshLicense(serial = serial)
        // An active general-service license makes the APK refresh unnecessary, so it is skipped.
        if (generalServiceLicenseRepository.license.active) {
            return
        }
        apkLicenseRepository.refreshLicense(serial = serial)
    }
}
