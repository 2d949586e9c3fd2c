/*
 * Dagger module that provides the QR and JSON preferences adapters. Both are built from the same
 * three preference objects (application, data and kiosk), so Dagger must be able to supply each of
 * those. Both bindings are singletons, so everything injected from the same component shares one
 * instance of each adapter.
 */
package ru.altato.pricechecker.data.preferences_transfer

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.altato.pricechecker.data.preferences.ApplicationPreferences
import ru.altato.pricechecker.data.preferences.DataPreferences
import ru.altato.pricechecker.data.preferences.KioskPreferences
import ru.altato.toolbox.api.preferences.PreferencesJsonAdapter
import ru.altato.toolbox.api.preferences.PreferencesQrAdapter

@Module
internal abstract class PreferencesTransferModule {
    /**
     * The provider methods sit in the companion object because the abstract module class itself is
     * never instantiated.
     */
    companion object{

        @Provides
        @Singleton
        fun provideQrAdapter(
            applicationPreferences : ApplicationPreferences,
            dataPreferences : DataPreferences,
            kioskPreferences : KioskPreferences
        ) = PreferencesQrAdapter(applicationPreferences, dataPreferences, kioskPreferences)

        @Provides
        @Singleton
        fun provideJsonAdapter(
            applicationPreferences : ApplicationPreferences,
            dataPreferences : DataPreferences,
            kioskPreferences : KioskPreferences
        ) = PreferencesJsonAdapter(applicationPreferences, dataPreferences, kioskPreferences)
    }
}
