/*
 * Dagger module that builds the license and serial repositories from the Context, each as a
 * singleton. It also exposes the serial repository under its SerialRepository interface.
 */
package ru.altato.pricechecker.data.license

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.altato.toolbox.api.license.ApkLicenseRepository
import ru.altato.toolbox.api.license.GeneralServiceLicenseRepository
import ru.altato.toolbox.api.serial.SerialRepository
import ru.altato.toolbox.api.serial.UtilsSerialRepository

@Module
abstract class LicenseModule {

    /**
     * The Provides methods live in the companion so Dagger can call them statically while the
     * module stays abstract for Binds.
     */
    companion object {

        @Provides
        @Singleton
        fun provideGeneralServiceLicenseRepository(context: Context): GeneralServiceLicenseRepository {
            return GeneralServiceLicenseRepository(context)
        }

        @Provides
        @Singleton
        fun provideApkLicenseRepository(context: Context): ApkLicenseRepository {
            return ApkLicenseRepository(context)
        }

        @Provides
        @Singleton
        fun provideUtilsSerialRepository(context: Context): UtilsSerialRepository {
            return UtilsSerialRepository(context)
        }
    }

    /**
     * Requests for SerialRepository get the singleton UtilsSerialRepository provided above.
     */
    @Binds
    abstract fun bindSerialRepository(repo: UtilsSerialRepository): SerialRepository

}
