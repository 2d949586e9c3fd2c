package ru.altato.pricechecker.init

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import javax.inject.Inject
import javax.inject.Singleton
import ru.altato.pricechecker.R
import ru.altato.pricechecker.ui.CrashActivity
import ru.altato.toolbox.api.app.AppCode
import ru.altato.toolbox.api.app.AppInfo
import ru.altato.toolbox.api.crash.ToolboxCrashActivity

@Singleton
class ApplicationInitializer @Inject constructor(
    private val context: Context,
    private val workerFactory: WorkerFactory
) {
    fun initialize() {
        // AppInfo comes first: the logger's tag is built from it on its first use.
        AppInfo.appCode = AppCode.PRICECHECKER
        AppInfo.applicationName = context.getString(R.string.app_name)
        AppInfo.version = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        // The app's licence public key is not in this tree; an empty key verifies no licence.
        AppInfo.licensePublicKey = ""

        ToolboxCrashActivity.setCrashActivity(CrashActivity::class.java)

        // The manifest has no WorkManager initializer, so this is WorkManager's only set-up, with
        // the worker factory that builds the app's workers from the component.
        WorkManager.initialize(
            context,
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()
        )
    }
}
