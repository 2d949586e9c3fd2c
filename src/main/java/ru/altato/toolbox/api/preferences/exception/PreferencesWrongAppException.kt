/*
 * Raised when imported settings belong to another application, and the message names both
 * applications.
 */
package ru.altato.toolbox.api.preferences.exception

class PreferencesWrongAppException(thisApp: String, thatApp: String) : Exception(
    "Попытка импорта настроек для приложения $thisApp в приложение $thatApp",
)
