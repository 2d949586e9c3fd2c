/*
 * Lists lowercase file extensions, one list for images and one for videos.
 */
package ru.altato.pricechecker.data

object MediaExtensions {
    val images = listOf("png", "jpg", "jpeg", "bmp", "gif")
    val videos = listOf("mp4", "3gp", "webm", "mkv")
}
