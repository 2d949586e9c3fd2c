/*
 * Shows the logo full screen and asks for storage and phone-state permissions. Only if every
 * requested permission is granted does it run the main initializer and then open MainActivity. A
 * denial shows a toast and closes the activity. An initialization failure is logged, and the
 * activity also finishes without opening the main screen.
 */
package ru.altato.pricechecker.ui

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.altato.pricechecker.R
import ru.altato.pricechecker.databinding.ActivitySplashBinding
import ru.altato.pricechecker.init.MainInitializer
import ru.altato.toolbox.api.log.LogcatLogger

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(R.layout.activity_splash) {

    @Inject
    lateinit var mainInitializer: MainInitializer

    private val binding by viewBinding(ActivitySplashBinding::bind)

    /**
     * Every entry must be granted before the app continues.
     */
    private val permissionsToRequest = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    override fun onStart() {
        super.onStart()
        supportActionBar?.hide()
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        overridePendingTransition(0, 0)

        binding.splashImageView.setImageResource(R.drawable.logo_scancode_medium)

        checkPermissionsAndProceed()
    }

    private fun checkPermissionsAndProceed() {
        val permissionRequester = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The result map holds one entry per requested permission, and all() requires each
            // value to be true.
            if (it.values.all { granted -> granted }) {
                proceed()
            } else {
                lackingPermissions()
            }
        }
        permissionRequester.launch(permissionsToRequest)
    }

    private fun proceed() {
        // System bars are shown again before initialization starts.
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        lifecycleScope.launchWhenStarted {
            try {
                mainInitializer.initialize()
                startActivity( Intent(this@SplashActivity, MainActivity::class.java) )
            } catch (e: Exception) {
                // A failure is only logged, and MainActivity is not started.
                LogcatLogger.logcat(this, Log::e, e.stackTraceToString())
            } finally {
                // Runs in every case, so the splash closes both after MainActivity is launched and
                // after a failure.
                finish()
            }
        }
    }

    private fun lackingPermissions() {
        Toast.makeText(this, getString(R.string.permissions_required), Toast.LENGTH_SHORT).show()
        finish()
    }
}
