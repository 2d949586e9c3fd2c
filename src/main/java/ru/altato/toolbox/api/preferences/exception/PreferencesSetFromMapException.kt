/*
 * Signals a failure to write one imported setting, naming the setting and the received value.
 */
package ru.altato.toolbox.api.preferences.exception

class PreferencesSetFromMapException(
    preference: String,
    actual: Any?,
    cause: Throwable? = null,
) : Exception("Ошибка записи настройки: $preference\nПолученное значение: $actual", cause) {
}
