/*
 * Turns Base64 text into an RSA public key by decoding it to bytes, reading them as an X.509
 * encoded key spec and passing that to the RSA KeyFactory.
 */
package ru.altato.toolbox.internal.license

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import org.apache.commons.net.util.Base64

internal object PublicKeyConverter {
    fun convertStringToRSAPublicKey(string: String): PublicKey {
        val kf = KeyFactory.getInstance("RSA")
        val encodedKey = Base64.decodeBase64(string.encodeToByteArray())
        return kf.generatePublic(X509EncodedKeySpec(encodedKey))
    }
}
