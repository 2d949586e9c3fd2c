/*
 * Provides the FTP and SMB clients. Neither method is scoped, so each injection point gets a new
 * client instance.
 */
package ru.altato.pricechecker.global_di

import dagger.Module
import dagger.Provides
import ru.altato.toolbox.api.ftp.CursorFtpClient
import ru.altato.toolbox.api.smb.SimpleSmbClient

@Module
internal abstract class NetworkModule {
    companion object {
        @Provides
        fun provideCursorFtpClient(): CursorFtpClient = CursorFtpClient()

        @Provides
        fun provideSimpleSmbClient(): SimpleSmbClient = SimpleSmbClient()
    }
}
