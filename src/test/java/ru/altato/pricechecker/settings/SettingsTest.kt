/*
 * Drives the data-source pickers and the advanced settings through the real settings screens under
 * Robolectric. Each test opens basic settings, clicks preferences by key and answers dialogs with
 * this package's helpers. Work that runs off the main thread, such as listings, FTP access and
 * loading, is awaited with waitUntil, which idles the main looper between checks. The private pick
 * helper does the picker steps for both folder tests: wait for a row, open it, wait for the path
 * to show, then confirm.
 */
package ru.altato.pricechecker.settings

import android.content.DialogInterface
import android.os.Environment
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ru.altato.pricechecker.AppTest
import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.RefreshFixture
import ru.altato.pricechecker.data.preferences.DataPreferences.RefreshMethod
import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult.SuccessfulUpdate
import ru.altato.pricechecker.ui.settings.AdvancedSettingsFragment
import ru.altato.pricechecker.ui.settings.BasicSettingsFragment
import ru.altato.pricechecker.ui.settings.DatabaseDialogFragment
import ru.altato.pricechecker.ui.settings.FilePicker
import ru.altato.pricechecker.ui.settings.credentials.FtpCredentialsDialogFragment

/**
 * Preferences are read through the fragment's own dataPreferences, the same instance the screens
 * write to.
 */
class SettingsTest : AppTest() {

    /**
     * From the default folder a subfolder is picked; a stored missing folder toasts, home lists the storage;
     * each picked folder becomes INTERNAL and the summary.
     */
    @Test
    fun deviceFolderPickerStoresInternalFolder() {
        val basic = openSettings().shown<BasicSettingsFragment>()
        val prefs = basic.dataPreferences
        // The default device folder; "march" is made inside it so the picker, which opens there,
        // lists it.
        val default = prefs.internalDirectory
        // The expected path ends in "/", matching how the picker shows and stores folders.
        val march = File(default, "march").apply { mkdirs() }.path + "/"
        fun openPicker(): FilePicker {
            basic.click(R.string.pref_key_supplied_data_directory)
            // Item 0 of the source choice list leads to the device folder picker.
            alert().listView.performItemClick(null, 0, 0)
            ShadowLooper.idleMainLooper()
            // The picker is a child dialog looked up by its tag once the looper has run.
            return basic.childFragmentManager.findFragmentByTag(FilePicker.TAG) as FilePicker
        }
        pick(openPicker(), "march", march)
        assertEquals(march, prefs.internalDirectory)

        // Switching to FTP first lets the test show that picking a device folder sets the method
        // back to INTERNAL.
        prefs.refreshMethod = RefreshMethod.FTP
        // A folder that does not exist: opening the picker on it must report the path as
        // unavailable.
        prefs.internalDirectory = "${march}gone/"
        // The canonical form of the storage root, compared with the path the picker shows after
        // Home.
        val root = Environment.getExternalStorageDirectory().canonicalPath
        File(root, "prices").mkdirs()
        val picker = openPicker()
        waitUntil("missing folder reported") { ShadowToast.getTextOfLatestToast() == "Путь недоступен" }
        // Home moves the picker to the external storage root, where the new prices folder is
        // listed.
        picker.requireView().findViewById<android.view.View>(R.id.file_picker_home_button).performClick()
        pick(picker, "prices", "$root/prices/")

        assertEquals(RefreshMethod.INTERNAL, prefs.refreshMethod)
        assertEquals("$root/prices/", prefs.internalDirectory)
        assertEquals(prefs.internalDirectory, basic.pref(R.string.pref_key_supplied_data_directory).summary)
    }

    /** An empty host keeps OK disabled; the credentials open a picker of a loopback FTP server's folders; the pick becomes FTP. */
    @Test
    fun ftpCredentialsOpenRemotePickerThatStoresFtpFolder() {
        // FTP home inside the app's files folder, with two folders and one file at its root.
        val home = File(RuntimeEnvironment.getApplication().filesDir, "ftp")
        File(home, "prices").mkdirs()
        File(home, "archive").mkdirs()
        // An empty file at the root; the set returned by pick shows that the picker lists only the
        // folders.
        File(home, "add_items.db").writeText("")
        // A port found by binding 0, given to the server and later typed into the dialog.
        val port = ServerSocket(0).use { it.localPort }
        val server = FtpServerFactory().run {
            userManager = PropertiesUserManagerFactory().createUserManager().apply {
                save(BaseUser().apply { name = "kiosk"; password = "secret"; homeDirectory = home.path })
            }
            addListener("default", ListenerFactory().apply { this.port = port; serverAddress = "127.0.0.1" }.createListener())
            createServer()
        }
        server.start()
        try {
            val basic = openSettings().shown<BasicSettingsFragment>()
            basic.click(R.string.pref_key_supplied_data_directory)
            // Item 1 of the choice list opens the FTP credentials dialog.
            alert().listView.performItemClick(null, 1, 1)
            ShadowLooper.idleMainLooper()
            val credentials = basic.childFragmentManager.findFragmentByTag(FtpCredentialsDialogFragment.TAG) as FtpCredentialsDialogFragment
            // Gives the dialog time to show and set the state of its buttons.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val ok = (credentials.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
            // With the host empty, OK is disabled; typing a host alone enables it, before any port
            // or login is entered.
            assertFalse(ok.isEnabled)
            fun type(id: Int, text: String) = credentials.requireView().findViewById<EditText>(id).setText(text)
            type(R.id.ftp_credentials_host_edit_text, "127.0.0.1")
            assertTrue(ok.isEnabled)
            type(R.id.ftp_credentials_port_edit_text, "$port")
            type(R.id.ftp_credentials_username_edit_text, "kiosk")
            type(R.id.ftp_credentials_password_edit_text, "secret")
            // OK connects with the typed credentials and opens the remote picker.
            ok.performClick()
            ShadowLooper.idleMainLooper()

            val picker = basic.childFragmentManager.findFragmentByTag(FilePicker.TAG) as FilePicker
            // The root listing holds only the two folders, and "prices" is opened and picked.
            assertEquals(setOf("archive", "prices"), pick(picker, "prices", "/prices/"))
            val prefs = basic.dataPreferences
            assertEquals(RefreshMethod.FTP, prefs.refreshMethod)
            assertEquals("/prices/", prefs.ftpDirectory)
            // The summary shows the method, host, port and folder.
            assertEquals("(FTP) 127.0.0.1:$port/prices/", basic.pref(R.string.pref_key_supplied_data_directory).summary)
        } finally {
            server.stop()
        }
    }

    /** The stored interval's summary; "load data now" fills the inventory from the default folder, the viewer lists it; reset clears all. */
    @Test
    fun advancedSettingsLoadViewAndReset() {
        val host = openSettings()
        val basic = host.shown<BasicSettingsFragment>()
        val prefs = basic.dataPreferences
        // The fixture database goes into the default folder so that loading has data to read.
        RefreshFixture.writeDb(File(prefs.internalDirectory).apply { mkdirs() })
        prefs.refreshInterval = 20

        basic.click(R.string.pref_key_advanced_settings)
        val advanced = host.shown<AdvancedSettingsFragment>()
        // Stored value 20 shows as 24 hours, so the summary does not print the raw stored number.
        assertEquals("Данные обновляются каждые 24 ч", advanced.pref(R.string.pref_key_refresh_interval).summary)

        advanced.click(R.string.pref_key_load_data)
        // The load runs only after the confirmation dialog is accepted.
        confirm()
        // Success is seen as the latest stored result, written by the load off the main thread.
        waitUntil("the load, which runs off the main thread") { RefreshFixture.latestResult() is SuccessfulUpdate }
        advanced.click(R.string.pref_key_inventory_viewer)
        val viewer = advanced.childFragmentManager.findFragmentByTag(DatabaseDialogFragment.TAG) as DatabaseDialogFragment
        val list = viewer.requireView().findViewById<RecyclerView>(R.id.database_records_recycler_view)
        // The adapter is set once the query finishes; rows are keyed by their titles, which must
        // be exactly the two fixture items.
        waitUntil("items listed") { list.adapter != null && list.rows(R.id.database_row_title_text_view).keys == setOf("Кефир 1%", "Батон нарезной") }
        viewer.dismiss()

        advanced.click(R.string.pref_key_reset_all_settings)
        // After the reset, the interval is back to 10, the folder is back to fresh_data under
        // storage, and navigation is back on basic settings.
        confirm()
        assertEquals(10, prefs.refreshInterval)
        assertEquals("${Environment.getExternalStorageDirectory().absolutePath}/fresh_data/", prefs.internalDirectory)
        assertEquals(R.id.navigation_basic_settings, host.navController.currentDestination!!.id)
    }

    /** Waits for [folder] in the picker, opens it, waits for [path] and presses "Выбрать"; returns the names listed before. */
    private fun pick(picker: FilePicker, folder: String, path: String): Set<String> {
        val list = picker.requireView().findViewById<RecyclerView>(R.id.file_picker_files_recycler_view)
        // Declared outside the lambda so the last listing seen is still there after the wait.
        var rows = emptyMap<String, android.view.View>()
        // Lays the list out again on each try, because the listing arrives from background work.
        waitUntil("$folder listed") { rows = list.rows(R.id.file_picker_row_path_text_view); folder in rows }
        rows.getValue(folder).performClick()
        // The shown path changes only once the opened folder has loaded.
        waitUntil("$path opened") { picker.requireView().text(R.id.file_picker_current_path_text_view) == path }
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming stores the path and closes the picker.
        ShadowLooper.idleMainLooper()
        return rows.keys
    }
}
