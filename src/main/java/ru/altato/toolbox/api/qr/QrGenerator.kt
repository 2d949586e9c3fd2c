/*
 * Renders text as a QR code bitmap through QRGen, at 400 by 400 pixels by default or at a size the
 * caller gives.
 */
package ru.altato.toolbox.api.qr

import android.graphics.Bitmap
import net.glxn.qrgen.android.QRCode

class QrGenerator {

    fun generateQrCode(text: String): Bitmap {
        val qrCode = QRCode.from(text).withSize(400, 400) as QRCode
        return qrCode.bitmap()
    }

    fun generateQrCode(text: String, width: Int, height: Int): Bitmap {
        return (QRCode.from(text).withSize(width, height) as QRCode).bitmap()
    }
}
