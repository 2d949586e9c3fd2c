/*
 * Builds a content URI for a file through FileProvider, using the app's fixed authority.
 */
package ru.altato.pricechecker.extensions

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

fun File.getUri(context: Context): Uri = FileProvider.getUriForFile(
    context,
    "ru.altato.pricechecker.fileProvider",
    this
)
