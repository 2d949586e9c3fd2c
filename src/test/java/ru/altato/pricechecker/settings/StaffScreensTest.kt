/*
 * Checks the screens for staff: licence status and support, About with its log, the crash screen,
 * and the boot receiver. Screens are reached through settings the way a user reaches them.
 * Activities that the app starts are only recorded by Robolectric, so each test rebuilds them from
 * the recorded intent. The crash test replaces two process-wide things, the default
 * uncaught-exception handler and the security manager, and puts both back in finally so later
 * tests run without them.
 */
package ru.altato.pricechecker.settings

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ru.altato.pricechecker.AppTest
import ru.altato.pricechecker.AutostartBroadcastReceiver
import ru.altato.pricechecker.R
import ru.altato.pricechecker.ui.AboutActivity
import ru.altato.pricechecker.ui.CrashActivity
import ru.altato.pricechecker.ui.LogActivity
import ru.altato.pricechecker.ui.SplashActivity
import ru.altato.pricechecker.ui.license_status.LicenseStatusFragment
import ru.altato.pricechecker.ui.settings.AdvancedSettingsFragment
import ru.altato.pricechecker.ui.settings.BasicSettingsFragment
import ru.altato.toolbox.api.support.ToolboxSupportBottomSheet
import ru.altato.toolbox.R as ToolboxR

class StaffScreensTest : AppTest() {

    /** Licence status from advanced settings: serial, licence required, no method; the support sheet toasts for a missing app. */
    @Test
    fun licenceStatusShowsSerialAndOpensSupport() {
        val host = openSettings()
        host.shown<BasicSettingsFragment>().click(R.string.pref_key_advanced_settings)
        host.shown<AdvancedSettingsFragment>().click(R.string.pref_key_license_status)
        val status = host.shown<LicenseStatusFragment>()
        val view = status.requireView()
        // The serial comes from the fragment's own repository, so the test does not depend on a
        // fixed number.
        assertEquals("Серийный номер: ${status.serialRepository.serial.number}", view.text(R.id.serial_no_text_view))
        assertEquals("Требуется лицензия", view.text(R.id.license_status_text_view))
        // With no licence, the licensing-method line is hidden.
        assertFalse(view.findViewById<View>(R.id.licensing_method_text_view).isVisible)

        view.findViewById<View>(R.id.support_button).performClick()
        ShadowLooper.idleMainLooper()
        // The sheet is added to the activity's fragment manager, not the fragment's, under the tag
        // "support".
        val sheet = status.requireActivity().supportFragmentManager.findFragmentByTag("support") as ToolboxSupportBottomSheet
        // checkActivities(true) makes startActivity fail when no activity resolves the intent, as
        // on a device without the app, so the sheet shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        sheet.requireView().findViewById<View>(ToolboxR.id.support_telegram_image_view).performClick()
        assertEquals("Telegram не установлен", ShadowToast.getTextOfLatestToast())
    }

    /** About from basic settings shows name, version and serial; its log button opens the Log whose header has them. */
    @Test
    fun aboutAndLogShowAppVersionAndSerial() {
        val host = openSettings()
        host.shown<BasicSettingsFragment>().click(R.string.pref_key_about_application)
        // The About preference starts AboutActivity by intent, and that recorded intent is used to
        // build it.
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(host.requireActivity()).nextStartedActivity).setup().get()
        val serial = about.serialRepository.serial.number
        assertEquals("Прайс-чекер", about.text(ToolboxR.id.app_name_text_view))
        assertEquals("1.0", about.text(ToolboxR.id.version_text_view))
        assertEquals(serial, about.text(ToolboxR.id.serial_no_text_view))

        about.findViewById<View>(ToolboxR.id.open_log_button).performClick()
        val log = Robolectric.buildActivity(LogActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        val text = log.text(ToolboxR.id.log_text_view)
        // The header puts the name, the version with its build type, and the serial on lines of
        // their own.
        assertTrue(text, text.contains("\nПрайс-чекер\n1.0 release\n") && text.contains("\n$serial\n"))
    }

    /** An uncaught exception opens the crash screen; more info opens the Log, restart starts the splash and ends the process. */
    @Test
    fun crashScreenRestartsAndShowsMoreInfo() {
        val app = RuntimeEnvironment.getApplication()
        // Saved so the test's handler can be replaced by it again at the end.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The handler is process-wide and installed once per JVM: bind it to this test's application
        Thread.setDefaultUncaughtExceptionHandler(null)
        CustomActivityOnCrash.install(app)
        // The crash library ends the process with System.exit; here that throws instead
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {
                // Only exit is refused; every other permission check passes, so the rest of the
                // test runs normally.
                if (perm.name.startsWith("exitVM")) throw SecurityException(perm.name)
            }
        })
        try {
            assertThrows(SecurityException::class.java) {
                // Calls the installed handler directly: it starts the crash activity and then
                // calls exit, which throws here.
                Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            }
            // The crash activity is built from the intent the handler started.
            val crash = Robolectric.buildActivity(CrashActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            assertFalse(crash.isFinishing)
            crash.findViewById<View>(ToolboxR.id.more_info_button).performClick()
            // More info opens the log screen.
            assertEquals(LogActivity::class.java.name, shadowOf(crash).nextStartedActivity.component!!.className)

            // Restart also calls exit, so the click throws, but only after starting the splash and
            // finishing the activity.
            assertThrows(SecurityException::class.java) { crash.findViewById<View>(ToolboxR.id.restart_app_button).performClick() }
            assertEquals(SplashActivity::class.java.name, shadowOf(crash).nextStartedActivity.component!!.className)
            assertTrue(crash.isFinishing)
        } finally {
            // The security manager is removed first, then the handler saved at the start is
            // restored.
            System.setSecurityManager(null)
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    /** BOOT_COMPLETED starts the splash in a new task while autostart is on; with it off nothing starts. */
    @Test
    fun bootStartsSplashOnlyWithAutostart() {
        val app = RuntimeEnvironment.getApplication()
        // single() fails unless exactly one AutostartBroadcastReceiver is registered; it is kept
        // for its preferences.
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AutostartBroadcastReceiver>().single()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        // The start comes from a non-activity context, which needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Autostart is switched off through the receiver's own preferences.
        receiver.preferences.autostart = false
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        // The first intent was taken above, so null means the second broadcast started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
