/*
 * Moves a group of ToolboxPreferences through a QR code. Export builds the same tagged JSON
 * payload as PreferencesJsonAdapter, compresses it to Base64 text and renders that text as a QR
 * bitmap. Import takes the scanned text, reverses the compression, decodes the payload and passes
 * it to PreferencesImporter.
 */
package ru.altato.toolbox.api.preferences

import android.graphics.Bitmap
import kotlinx.serialization.json.Json
import ru.altato.toolbox.api.app.AppInfo
import ru.altato.toolbox.api.preferences.exception.PreferencesSetFromMapException
import ru.altato.toolbox.api.preferences.exception.PreferencesWrongAppException
import ru.altato.toolbox.api.qr.QrGenerator
import ru.altato.toolbox.internal.preferences.PreferencesImporter
import ru.altato.toolbox.internal.preferences.PreferencesPayload
import ru.altato.toolbox.internal.preferences.TextCompressor
import ru.altato.toolbox.internal.preferences.toJsonObject
import java.io.UnsupportedEncodingException

class PreferencesQrAdapter(
    private vararg val preferences: ToolboxPreferences,
) {
    private val importer = PreferencesImporter()
    private val qrGenerator = QrGenerator()
    private val textCompressor = TextCompressor()


    fun exportToQr(): Bitmap {
        val preferencesMap = preferences.associateBy(
            { it.javaClass.simpleName }, { it.readToMap() })
        val content = preferencesMap.toJsonObject()

        val preferencesPayload = PreferencesPayload(
            appName = AppInfo.applicationName,
            appVersion = AppInfo.version,
            toolboxVersionCode = 100,
            settings = content
        )

        val payloadJson = Json.encodeToString(
            PreferencesPayload.serializer(),
            preferencesPayload
        )
        // Compression shrinks the text the QR code must hold, and importFromQr must undo it with
        // decompressFromBase64.
        val encodedPayloadJson = textCompressor.compressIntoBase64(payloadJson)

        // Uses the default size of 400 by 400 pixels.
        return qrGenerator.generateQrCode(encodedPayloadJson)
    }

    @Throws(
        UnsupportedEncodingException::class,
        PreferencesSetFromMapException::class,
        PreferencesWrongAppException::class
    )
    fun importFromQr(
        qr: String
    ) {
        // Expects the exact text produced by compressIntoBase64. Decoding errors surface here or
        // in the next line, before the importer touches any preference.
        val payloadJson = textCompressor.decompressFromBase64(qr)
        val payload = Json.decodeFromString(PreferencesPayload.serializer(), payloadJson)


        importer.importPreferences(payload, preferences.toList())
    }
}
