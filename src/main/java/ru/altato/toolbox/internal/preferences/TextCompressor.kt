/*
 * Converts text to GZIP-compressed bytes and back, optionally carried as Base64 text; the Base64
 * methods only wrap the byte methods.
 */
package ru.altato.toolbox.internal.preferences

import android.util.Base64
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

internal class TextCompressor {

    fun compressIntoBytes(text: String): ByteArray {
        val byteStream = ByteArrayOutputStream(text.length)

        val gzipStream = GZIPOutputStream(byteStream)
        // Kotlin encodes as UTF-8 here, matching the charset decompression reads with.
        val input = text.toByteArray()
        gzipStream.write(input)
        // Closing writes the GZIP trailer, so it must come before toByteArray or the output is
        // incomplete.
        gzipStream.close()

        val compressedBytes = byteStream.toByteArray()
        byteStream.close()

        return compressedBytes
    }

    fun compressIntoBase64(text: String): String {
        val compressedData = compressIntoBytes(text)
        // DEFAULT inserts line breaks, which decoding with DEFAULT accepts.
        return Base64.encodeToString(compressedData, Base64.DEFAULT)
    }

    fun decompressFromBytes(compressed: ByteArray): String {
        val byteStream = ByteArrayInputStream(compressed)

        // The constructor reads the GZIP header, so input that is not GZIP throws here.
        val gzipStream = GZIPInputStream(byteStream)
        val reader = BufferedReader(InputStreamReader(gzipStream, "UTF-8"))

        val output = StringBuilder()
        // Read whole, so line breaks come back as they went in.
        output.append(reader.readText())

        reader.close()
        gzipStream.close()
        byteStream.close()

        return output.toString()
    }

    fun decompressFromBase64(compressed: String): String {
        val data = Base64.decode(compressed, Base64.DEFAULT)
        return decompressFromBytes(data)
    }
}
