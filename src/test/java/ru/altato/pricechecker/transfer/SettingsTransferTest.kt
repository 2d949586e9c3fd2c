/*
 * Tests export and import of settings through a JSON file and through a QR code. Each test
 * launches the main activity, reaches the transfer screen from advanced settings and opens a step
 * screen by its preference. File screens get their answer by feeding a document-picker result back
 * to the activity. QR import gets its code typed into the field that takes scanner input. A
 * refused import leaves all settings unchanged and the activity running; an accepted one applies
 * the settings and finishes the activity.
 */
package ru.altato.pricechecker.transfer

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import ru.altato.pricechecker.AppTest
import ru.altato.pricechecker.Launcher
import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.preferences.DataPreferences.RefreshMethod
import ru.altato.pricechecker.ui.MainActivity
import ru.altato.toolbox.api.app.AppInfo
import ru.altato.toolbox.internal.preferences.TextCompressor

class SettingsTransferTest : AppTest() {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity, and prefs and
     * nav come from it.
     */
    private val main: MainActivity = Launcher.launch()
    private val prefs = main.dataPreferences
    private val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun screen(): Fragment {
        // Idles 100 ms so a pending navigation commits before the current screen is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /** Advanced settings -> settings transfer -> the screen that the transfer preference opens. */
    private fun open(prefKey: Int): Fragment {
        // The check is false when popBackStack has already returned to the transfer screen, so the
        // path is navigated only when it is needed.
        if (nav.currentDestination!!.id != R.id.navigation_settings_transfer) {
            nav.navigate(R.id.navigation_advanced_settings)
            nav.navigate(R.id.advanced_settings_to_settings_transfer)
        }
        val transfer = screen() as PreferenceFragmentCompat
        transfer.findPreference<Preference>(main.getString(prefKey))!!.performClick()
        return screen()
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** Presses the screen's button and answers the document picker it opens with [file]. */
    private fun pick(screen: Fragment, action: String, file: File) {
        screen.requireView().findViewById<View>(R.id.pick_file_button).performClick()
        // Robolectric records the picker's launch without running it; its result is delivered by
        // hand below.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        // RESULT_OK with the file's URI as data, the shape of a document picker's reply.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Export to the picked file, change settings, import: refused for another app and for a wrong-typed
     * value, which leaves the settings as they were; restored for this one, an unknown refresh method as the default.
     */
    @Test
    fun jsonFileRestoresSettingsOfThisAppOnly() {
        prefs.ftpHost = "ftp.one"
        val file = File.createTempFile("settings", ".json").apply { deleteOnExit() }
        val export = open(R.string.pref_key_save_settings_to_file)
        // Export asks for a new document, so the action must be CREATE_DOCUMENT.
        pick(export, Intent.ACTION_CREATE_DOCUMENT, file)
        assertEquals("5. Настройки записаны!", export.text(R.id.step5_done))
        // The exported JSON is kept as the base for the altered files below.
        val json = file.readText()

        prefs.ftpHost = "ftp.two"
        nav.popBackStack()
        val import = open(R.string.pref_key_load_settings_from_file)
        val other = File.createTempFile("other", ".json").apply { deleteOnExit() }
        // Only the app name is changed, so the refusal comes from the app check.
        other.writeText(json.replace("\"${AppInfo.applicationName}\"", "\"Other app\""))
        pick(import, Intent.ACTION_OPEN_DOCUMENT, other)
        assertEquals("3. Кодирование настроек... Ошибка!", import.text(R.id.step3_deserialize_settings))
        assertEquals("ftp.two", prefs.ftpHost)
        assertFalse(main.isFinishing)

        prefs.refreshMethod = RefreshMethod.SMB
        val wrongType = File.createTempFile("wrong", ".json").apply { deleteOnExit() }
        // ftp_port changes from a number to a string, so decoding the settings must fail.
        wrongType.writeText(json.replace(Regex("\"ftp_port\":\\d+"), "\"ftp_port\":\"двадцать один\""))
        pick(import, Intent.ACTION_OPEN_DOCUMENT, wrongType)
        assertEquals("3. Кодирование настроек... Ошибка!", import.text(R.id.step3_deserialize_settings))
        // The host, the port and the SMB method set just before all hold, so nothing from the
        // refused file was partly applied.
        assertEquals(listOf("ftp.two", 21, RefreshMethod.SMB), listOf(prefs.ftpHost, prefs.ftpPort, prefs.refreshMethod))
        assertFalse(main.isFinishing)

        pick(import, Intent.ACTION_OPEN_DOCUMENT, file)
        assertEquals("ftp.one", prefs.ftpHost)
        assertEquals("5. Перезапустите приложение!", import.text(R.id.step5_done))
        // An accepted import finishes the activity and asks for a restart.
        assertTrue(main.isFinishing)

        // a method that this version lacks reads as the default
        val unknownMethod = File.createTempFile("method", ".json").apply { deleteOnExit() }
        // Whatever word value refresh_method has is replaced by a name that no enum constant has.
        unknownMethod.writeText(json.replace(Regex("\"refresh_method\":\"\\w+\""), "\"refresh_method\":\"FLOPPY\""))
        prefs.refreshMethod = RefreshMethod.SMB
        pick(import, Intent.ACTION_OPEN_DOCUMENT, unknownMethod)
        // The unknown method reads as INTERNAL.
        assertEquals(RefreshMethod.INTERNAL, prefs.refreshMethod)
    }

    /** The QR bitmap decodes to the code that, scanned on the import screen, restores settings; junk fails; packing keeps line breaks. */
    @Test
    fun qrCodeRestoresSettingsAndJunkFails() {
        prefs.ftpHost = "ftp.one"
        val export = open(R.string.pref_key_create_QR_code_with_settings)
        // Start builds the code and places its bitmap in the image view.
        export.requireView().findViewById<View>(R.id.start_button).performClick()
        val bitmap = (export.requireView().findViewById<ImageView>(R.id.qr_image_view).drawable as BitmapDrawable).bitmap
        // Pixels are copied row by row, the layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The bitmap is a pure code: without this hint the reader's finder search misses some of them.
        val pure = mapOf(DecodeHintType.PURE_BARCODE to true)
        // The decoded text is what a scanner would type on the import screen.
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), pure).text

        prefs.ftpHost = "ftp.two"
        nav.popBackStack()
        val import = open(R.string.pref_key_read_settings_from_QR_code)
        // The hidden field that receives scanner input; Enter submits what was typed.
        val ninja = main.findViewById<EditText>(R.id.barcode_ninja)
        fun scan(text: String) {
            Thread.sleep(200) // the screen starts capturing after a short pause in real time
            ShadowLooper.idleMainLooper()
            ninja.setText(text)
            ninja.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            ninja.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            ShadowLooper.idleMainLooper()
        }
        // A product barcode, not a settings code, so the import stops at decoding.
        scan("4601234567890")
        assertEquals("3. Кодирование настроек... Ошибка!", import.text(R.id.step3_deserialize_settings))
        assertEquals("ftp.two", prefs.ftpHost)
        assertFalse(main.isFinishing)

        // The real code restores the exported host and finishes the activity.
        scan(code)
        assertEquals("ftp.one", prefs.ftpHost)
        assertTrue(main.isFinishing)

        // the code's packing gives back text with its line breaks
        val text = "{\n  \"ftp_host\": \"ftp.one\"\n}\n"
        // A round trip through the base64 packing returns the same text, with its line breaks
        // intact.
        assertEquals(text, TextCompressor().run { decompressFromBase64(compressIntoBase64(text)) })
    }
}
