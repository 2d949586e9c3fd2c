/*
 * Runs the data refresh end to end against real sources: a device folder, a loopback FTP server
 * and a Samba share, then checks the stored-results file, the scheduled refresh and the settings
 * bar that shows the outcome. Each test writes the source preferences first and then calls
 * refresh, which asks the updater chooser for an updater on every call, so any preference change
 * must come before the call it should affect. A failed attempt is expected to both store a
 * FailedUpdate and throw. A successful one is checked through the fixture helpers, which read the
 * inventory and the latest stored result.
 */
package ru.altato.pricechecker.data

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.altato.pricechecker.AppTest
import ru.altato.pricechecker.Launcher
import ru.altato.pricechecker.R
import ru.altato.pricechecker.singleton
import ru.altato.pricechecker.data.RefreshFixture.assertRefreshed
import ru.altato.pricechecker.data.RefreshFixture.await
import ru.altato.pricechecker.data.RefreshFixture.io
import ru.altato.pricechecker.data.RefreshFixture.latestResult
import ru.altato.pricechecker.data.RefreshFixture.writeDb
import ru.altato.pricechecker.data.RefreshFixture.writeImages
import ru.altato.pricechecker.data.preferences.DataPreferences
import ru.altato.pricechecker.data.preferences.DataPreferences.RefreshMethod
import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult.FailedUpdate
import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult.SuccessfulUpdate
import ru.altato.pricechecker.data.update_results.db.UpdateResultDatabaseEntity
import ru.altato.pricechecker.data.update_results.db.UpdateResultsDatabase
import ru.altato.pricechecker.data.updater.Updater
import ru.altato.pricechecker.data.updater.ftp.exception.FtpAuthenticationException
import ru.altato.pricechecker.data.updater.ftp.exception.FtpDatabaseFileNotFoundException
import ru.altato.pricechecker.ui.data_update_details.InventoryDataUpdateDetailsFragment
import ru.altato.pricechecker.ui.settings.BasicSettingsFragment

/**
 * Each test builds its source under its own temporary folder, so files that a refresh deletes or
 * leaves behind do not carry over to the next test.
 */
class RefreshTest : AppTest() {

    /**
     * The get: target puts the annotation on the property's getter, where JUnit looks for rules;
     * TemporaryFolder makes a fresh root before each test and deletes it afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /** The preferences that the settings screen writes when a source is picked. */
    private val prefs by lazy { singleton<DataPreferences>() }

    /**
     * runBlocking waits for the suspending load, so the assertions that follow see its effects,
     * and an exception from loadData propagates out to assertThrows.
     */
    private fun refresh() = runBlocking { singleton<Updater.UpdaterChooser>().chooseUpdater().loadData() }

    /** A missing folder stores a failure and rethrows; a filled one replaces the inventory, then is purged. */
    @Test
    fun deviceFolder() {
        // The folder is not created here, so the first refresh meets a path that does not exist.
        val dir = File(tmp.root, "fresh_data")
        prefs.refreshMethod = RefreshMethod.INTERNAL
        prefs.internalDirectory = dir.path
        val error = assertThrows(RuntimeException::class.java) { refresh() }
        // The stored text is the exception's toString followed by its message in parentheses: an
        // exception printing as "E: m" with message "m" is stored as "E: m (m)".
        assertEquals("$error (${error.message})", (latestResult() as FailedUpdate).errorText)

        writeDb(dir)
        writeImages(dir)
        // With the purge flag on, a successful refresh from the device folder deletes the whole
        // source folder, which the last assertion checks.
        prefs.purgeRemoteDirectoryAfterRefresh = true
        refresh()
        assertRefreshed()
        assertFalse(dir.exists())
    }

    /**
     * A wrong FTP password, a folder without a database and one whose database lacks the item columns
     * store failures; the right folder, given relative to the login folder, gives its newest add_items*.db
     * and the sibling images; the flag file is removed each time.
     */
    @Test
    fun ftpServer() {
        // The FTP user's home; under shop are four cases: an empty folder, prices with two
        // databases, image beside prices, and broken.
        val root = tmp.newFolder("ftp")
        val shop = File(root, "shop")
        File(shop, "empty").mkdirs()
        File(shop, "prices").mkdir()
        // This file is text, not SQLite: if the updater read it instead of add_items_2.db, the
        // refresh below would fail, so success shows it picks the other file.
        File(shop, "prices/add_items.db").writeText("an older export")
        writeDb(File(shop, "prices"), "add_items_2.db")
        writeImages(File(shop, "image"))
        File(shop, "broken").mkdir()
        // A real SQLite file whose items table has only a barcode column, so it opens but lacks
        // the item columns that the import needs.
        SQLiteDatabase.openOrCreateDatabase(File(shop, "broken/add_items.db"), null).use { it.execSQL("CREATE TABLE items (barcode TEXT)"); it.version = 1 }
        val factory = FtpServerFactory()
        // Port 0 makes the listener bind any free port; the real port is read back after the
        // server starts.
        factory.addListener("default", ListenerFactory().apply { serverAddress = "127.0.0.1"; port = 0 }.createListener())
        factory.userManager = PropertiesUserManagerFactory().createUserManager().apply {
            // The home is the ftp root, so "/shop/..." and "shop/..." both point inside it;
            // WritePermission lets the updater create and remove files on the server.
            save(BaseUser().apply { name = "shop"; password = "secret"; homeDirectory = root.path; authorities = listOf(WritePermission()) })
        }
        val server = factory.createServer().apply { start() }
        try {
            prefs.ftpHost = "127.0.0.1"
            // Read after start, once the listener is bound, so this is the actual port and not 0.
            prefs.ftpPort = factory.getListener("default").port
            prefs.ftpUsername = "shop"
            prefs.ftpPassword = "wrong"
            prefs.refreshMethod = RefreshMethod.FTP
            prefs.ftpDirectory = "/shop/empty"
            // A wrong password fails at login, before any folder is read.
            assertThrows(FtpAuthenticationException::class.java) { refresh() }
            assertTrue(latestResult() is FailedUpdate)

            prefs.ftpPassword = "secret"
            assertThrows(FtpDatabaseFileNotFoundException::class.java) { refresh() }
            assertTrue(latestResult() is FailedUpdate)
            // The empty folder is still empty after the failed attempt, so nothing the updater
            // wrote there stays behind.
            assertEquals(0, File(shop, "empty").list()!!.size)

            prefs.ftpDirectory = "/shop/broken"
            // Any exception type is accepted, because this failure comes from reading the
            // database's columns and not from the FTP transfer.
            assertThrows(Exception::class.java) { refresh() }
            assertTrue(latestResult() is FailedUpdate)
            // Only the database is left, so the flag file was removed even though the import
            // failed.
            assertEquals(listOf("add_items.db"), File(shop, "broken").list()!!.toList())

            // There is no leading slash: the path resolves against the login folder, which here is
            // the server root.
            prefs.ftpDirectory = "shop/prices"
            refresh()
            assertRefreshed()
            // Both databases are still on the server; the refresh reads them and removes only its
            // own flag file.
            assertEquals(setOf("add_items.db", "add_items_2.db"), File(shop, "prices").list()!!.toSet())
        } finally {
            server.stop()
        }
    }

    /** The same from a share of Samba's smbd on loopback, from a folder two levels down; the flag file is removed and the session ended. */
    @Test
    fun smbShare() {
        val root = tmp.newFolder("smb")
        val share = File(root, "share")
        writeDb(File(share, "shop/prices"))
        writeImages(File(share, "shop/image"))
        // Binding port 0 and closing at once gives a port that was free a moment ago, which smbd
        // then takes.
        val port = ServerSocket(0).use { it.localPort }
        val conf = File(root, "smb.conf")
        // All of smbd's state directories point into the temporary root, so the test needs no
        // system paths.
        val dirs = listOf("private", "lock", "state", "cache", "pid").joinToString("\n") { "$it dir = $root" }
        // smbd binds only the loopback interface on the chosen port, has printing turned off, and
        // exports the share folder as a writable share named data.
        conf.writeText("[global]\nsmb ports = $port\nbind interfaces only = yes\ninterfaces = lo\n$dirs\n" +
            "ncalrpc dir = $root/ncalrpc\nlog file = $root/log\nload printers = no\ndisable spoolss = yes\n" +
            "[data]\npath = $share\nread only = no\n")
        // With -a -s, smbpasswd adds root to the password database under this config's private dir
        // and reads the password twice from stdin.
        val passwd = ProcessBuilder("smbpasswd", "-c", conf.path, "-a", "-s", "root").start()
        passwd.outputStream.use { it.write("secret\nsecret\n".toByteArray()) }
        // Exit code 0 means the user was added; without that user, the login during the refresh
        // would fail.
        assertEquals(0, passwd.waitFor())
        // In its own process group: with --no-process-group, smbd stopping signals the group, the test JVM too
        val smbd = ProcessBuilder("/usr/sbin/smbd", "--foreground", "--configfile=${conf.path}")
            .redirectErrorStream(true).redirectOutput(File(root, "smbd.out")).start()
        try {
            // Polls until a TCP connect succeeds, which means smbd has bound the port.
            await("smbd on port $port") { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
            prefs.smbHost = "127.0.0.1"
            prefs.smbPort = port
            prefs.smbUsername = "root"
            prefs.smbPassword = "secret"
            prefs.smbDomain = ""
            prefs.smbShare = "data"
            prefs.refreshMethod = RefreshMethod.SMB
            // A folder two levels down inside the share; the images sit in its sibling shop/image.
            prefs.smbDirectory = "shop/prices"
            refresh()
            assertRefreshed()
            // Only the database remains in the folder, so the flag file written on the share was
            // deleted.
            assertEquals(listOf("add_items.db"), File(share, "shop/prices").list()!!.toList())
            // the updater logs off and hangs up: smbd lists no session below its table's head
            fun sessions() = ProcessBuilder("smbstatus", "-b", "--configfile=${conf.path}").start().inputStream.bufferedReader().readText()
                .also { assertTrue(it, "PID" in it) }.substringAfter("---").lines().drop(1).filter { it.isNotBlank() }
            // smbstatus -b prints a header that ends in a dashed rule, and each non-blank line
            // after it is a session. The PID check keeps error output from passing as an empty
            // table. The await gives smbd time to drop the session after the updater logs off.
            await("the end of the share's session") { sessions().isEmpty() }
        } finally {
            // waitFor after destroy ensures smbd has exited before the rule deletes its folders.
            smbd.destroy()
            smbd.waitFor()
        }
    }

    /** Stored results: a file of the declared schema version opens with its rows; an insert replaces the row of its id; rows list by id. */
    @Test
    fun storedResults() {
        // The file is written under Room's database name before anything opens the database, so
        // Room opens this file instead of creating one.
        val file = RuntimeEnvironment.getApplication().getDatabasePath(UpdateResultsDatabase.DB_NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `update_results` (`finishTimestamp` INTEGER NOT NULL, `errorText` TEXT, `success` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `inventoryItemsLoaded` INTEGER NOT NULL, `imagesLoaded` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Room compares the identity hash stored here with the hash of its own schema before
            // it accepts an existing file.
            db.execSQL("INSERT INTO room_master_table VALUES (42, '52260c292bc532d89be8f6814b64b24d')")
            // One successful row: finished at 2000, no error, success 1, duration 5, 7 items, 3
            // images, id 1.
            db.execSQL("INSERT INTO update_results VALUES (2000, NULL, 1, 5, 7, 3, 1)")
            // Setting version 3 as the declared schema version means Room finds no migration to
            // run.
            db.version = 3
        }
        // Reading back 7 items proves Room opened the prepared file rather than a new empty one.
        assertEquals(7, (latestResult() as SuccessfulUpdate).inventoryItemsLoaded)

        val dao = singleton<UpdateResultsDatabase>().updateResultsDao()
        // Id 5 does not exist yet, so this insert adds a second row.
        io { dao.insertItem(UpdateResultDatabaseEntity(3000, "later", false, 1, 0, 0).apply { id = 5 }) }
        // Id 1 already exists, so this insert replaces the row with timestamp 2000 instead of
        // adding a third.
        io { dao.insertItem(UpdateResultDatabaseEntity(1000, "again", false, 1, 0, 0).apply { id = 1 }) }
        // Two rows are expected: id 1 now holds "again" and id 5 holds "later".
        assertEquals(listOf(1 to "again", 5 to "later"), io { dao.get() }.map { it.id to it.errorText })
    }

    /** The periodic refresh that the start schedules gets its worker from the app's factory and fills the inventory. */
    @Test
    fun backgroundWork() {
        val dir = tmp.newFolder("fresh_data")
        writeDb(dir)
        writeImages(dir)
        prefs.refreshMethod = RefreshMethod.INTERNAL
        prefs.internalDirectory = dir.path
        // Launching the app schedules the periodic refresh; the source is configured first so the
        // first run reads it.
        Launcher.launch()
        // The worker runs outside the test thread; await polls until it has stored a result.
        await("the scheduled refresh") { latestResult() != null }
        assertRefreshed()
    }

    /** After the scheduled refresh fails and a later one succeeds, the bar in settings opens details of the success. */
    @Test
    fun refreshDetails() {
        // The folder does not exist at launch, so the scheduled run fails.
        val dir = File(tmp.root, "fresh_data")
        prefs.refreshMethod = RefreshMethod.INTERNAL
        prefs.internalDirectory = dir.path
        val main = Launcher.launch()
        // Waiting for that failure before writing the files keeps the scheduled run from loading
        // them, so the success below comes from the manual refresh.
        await("the scheduled refresh") { latestResult() is FailedUpdate }
        writeDb(dir)
        writeImages(dir)
        refresh()
        val success = latestResult() as SuccessfulUpdate

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.navigation_basic_settings)
        // Lets the navigation transaction commit before the shown fragment is read.
        ShadowLooper.idleMainLooper()
        val settings = host.childFragmentManager.primaryNavigationFragment as BasicSettingsFragment
        val bar = settings.findPreference<Preference>(main.getString(R.string.pref_key_latest_data_update_bar))!!
        // The bar's title fills in asynchronously; waiting for the success word skips past the
        // earlier failure it may show first.
        await("the refresh bar") { bar.title?.contains("Успешно") == true }
        bar.performClick()
        ShadowLooper.idleMainLooper()
        val details = host.childFragmentManager.primaryNavigationFragment as InventoryDataUpdateDetailsFragment
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        // The details load in the background; once the image count is set, the screen is taken as
        // filled.
        await("the details") { text(R.id.images_in_cache_count_text_view).isNotEmpty() }

        // Uses the fragment's own date format, so the expected text matches whatever locale and
        // time zone the test runs in.
        val time = details.dateFormat.format(Date(success.finishTimestamp))
        assertEquals("Успешно $time", text(R.id.latest_update_text_view))
        assertEquals(time, text(R.id.last_successful_update_timestamp_text_view))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.last_successful_update_timestamp_text_view).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.latest_update_error_text_view).visibility)
        // The counts are those of the fixture data written into the folder above.
        assertEquals("Товары: 2", text(R.id.inventory_items_in_db_count_text_view))
        assertEquals("Изображения: 2", text(R.id.images_in_cache_count_text_view))
    }
}
