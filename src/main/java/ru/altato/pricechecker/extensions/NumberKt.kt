package ru.altato.pricechecker.extensions

/**
 * Конвертировать период ожидания в **мс**.
 */
fun Int.inMillis() = this * 1000L
