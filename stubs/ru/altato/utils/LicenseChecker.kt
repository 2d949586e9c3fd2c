// Stand-in for ru.altato.utils.LicenseChecker of the maker's utils library (not served).
// Verifies for real: the licence key is an RSA signature (SHA256withRSA) of the serial number's UTF-8
// bytes, checked with the app's public key. Anything that does not verify gives false.
package ru.altato.utils

import java.security.PublicKey
import java.security.Signature

class LicenseChecker(
    private val publicKey: PublicKey,
    private val serialNumber: String,
    private val licenseKey: ByteArray,
) {
    val result: Boolean = try {
        Signature.getInstance(SIGNATURE_ALGORITHM).run {
            initVerify(publicKey)
            update(serialNumber.toByteArray(Charsets.UTF_8))
            verify(licenseKey)
        }
    } catch (e: Exception) {
        false
    }

    private companion object {
        const val SIGNATURE_ALGORITHM = "SHA256withRSA"
    }
}
