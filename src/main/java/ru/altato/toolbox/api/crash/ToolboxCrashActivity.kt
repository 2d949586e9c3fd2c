/*
 * Shows the crash screen that CustomActivityOnCrash launches. onCreate reads the library config
 * from the intent, finishes if it is absent, passes the error details to LogcatLogger and wires
 * buttons for restart, the constructor's log activity, support and optional bugs. setCrashActivity
 * must run before a crash for a subclass to appear.
 */
package ru.altato.toolbox.api.crash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig

import ru.altato.toolbox.R
import ru.altato.toolbox.api.log.LogcatLogger
import ru.altato.toolbox.api.support.ToolboxSupportBottomSheet

/**
 * Базовое Activity для отображения автоматически перехваченной ошибки.
 */
abstract class ToolboxCrashActivity(private val logActivityClass: Class<*>) : AppCompatActivity() {

    protected open val enableBugs: Boolean = false

    /**
     * Null when the launch intent carries no library config; onCreate then finishes.
     */
    private val caocConfig: CaocConfig? by lazy {
        CustomActivityOnCrash.getConfigFromIntent(intent)
    }

    /**
     * Built on the first tap, after setContentView, so the content view and its root already
     * exist.
     */
    private val nest: BugsNest by lazy {
        BugsNest(
            context = this,
            parent = findViewById<View>(android.R.id.content).rootView as ViewGroup
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.crash_activity_layout)

        if (caocConfig == null) {
            finish()
            return
        }

        val errorInfo = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
        LogcatLogger.logcat(this, Log::e, "КРАШ ПРИЛОЖЕНИЯ!")
        LogcatLogger.logcat(this, Log::e, errorInfo)

        setupUi()
    }

    companion object {
        fun <T : ToolboxCrashActivity> setCrashActivity(crashActivityClass: Class<T>) {
            LogcatLogger.logcat(
                this,
                Log::i,
                "\n-------------------------------\n-------------------------------\n       Запуск приложения       \n-------------------------------\n-------------------------------"
            )

            // Registers crashActivityClass as the activity the library opens on an uncaught
            // exception; other builder settings keep their defaults.
            CaocConfig.Builder
                .create()
                .errorActivity(crashActivityClass)
                .apply()
        }
    }

    private fun setupUi() {
        findViewById<ImageView>(R.id.crash_image_view).setOnClickListener {
            if (enableBugs) {
                // Each tap adds two bugs, until the nest's cap is reached.
                repeat(2) {
                    nest.conjureBug()
                }
            }
        }

        findViewById<Button>(R.id.restart_app_button).setOnClickListener {
            // The assertion holds because onCreate returns before setupUi when the config is
            // missing.
            CustomActivityOnCrash.restartApplication(this, caocConfig!!)
        }

        findViewById<Button>(R.id.more_info_button).setOnClickListener {
            startActivity(Intent(this, logActivityClass))
        }

        findViewById<ImageView>(R.id.support_image_button).setOnClickListener {
            ToolboxSupportBottomSheet.showIn(this)
        }
    }
}
