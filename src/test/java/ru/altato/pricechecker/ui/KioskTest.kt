package ru.altato.pricechecker.ui

import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import ru.altato.pricechecker.AppTest
import ru.altato.pricechecker.Launcher
import ru.altato.pricechecker.R
import ru.altato.pricechecker.singleton
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao
import ru.altato.pricechecker.data.inventory.db.InventoryItemDatabaseEntity
import ru.altato.pricechecker.data.preferences.KioskPreferences
import ru.altato.pricechecker.grantLicence

/** The kiosk screens; barcodes are typed into barcode_ninja and ended with Enter, as the scanner does. */
class KioskTest : AppTest() {

    private lateinit var main: MainActivity
    private lateinit var prefs: KioskPreferences

    private val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val screen get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Unlicensed: found -> title, description, "Нет лицензии", no cart; unknown, ended with Tab -> its barcode; both close in time. */
    @Test
    fun priceCheckUnlicensed() {
        start { notFoundDuration = 3 }
        scan("4600000000001", R.id.navigation_item_details)
        assertEquals("Молоко", text(R.id.item_details_item_title_text_view))
        assertEquals("3,2%, 1 л", text(R.id.item_details_item_description_text_view))
        assertEquals("Нет лицензии", text(R.id.item_details_item_price_text_view))
        screen.findViewById<View>(R.id.item_details_cart_button).performClick()
        at(R.id.navigation_item_details, 1000)
        at(R.id.navigation_prompt, 0, 8000)

        scan("123", R.id.navigation_item_not_found, KeyEvent.KEYCODE_TAB)
        assertEquals("123", text(R.id.item_not_found_item_barcode_text_view))
        at(R.id.navigation_item_not_found, 1000)
        at(R.id.navigation_prompt, 0, 8000)
    }

    /** Licensed: the price shows; with the speech engine ready it is spoken once announcing is switched on. */
    @Test
    fun priceCheckLicensedShowsAndSpeaksPrice() {
        start(licensed = true, speech = true)
        scan("4600000000001", R.id.navigation_item_details)
        assertEquals("150,5 руб.", text(R.id.item_details_item_price_text_view))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertNull(tts.lastSpokenText)

        prefs.announcePrice = true
        screen.performClick()
        at(R.id.navigation_prompt)
        scan("4600000000002", R.id.navigation_item_details)
        assertEquals("99,9 руб.", tts.lastSpokenText)
    }

    /** Two items added from details; the cart lists both with totals; remove one, then empty; return and system back go to the prompt. */
    @Test
    fun cartAddsRemovesAndEmpties() {
        start(licensed = true)
        for (code in listOf("4600000000001", "4600000000002")) {
            scan(code, R.id.navigation_item_details)
            screen.findViewById<View>(R.id.item_details_add_to_cart_button).performClick()
            at(R.id.navigation_prompt)
        }
        scan("4600000000001", R.id.navigation_item_details)
        screen.findViewById<View>(R.id.item_details_cart_button).performClick()
        at(R.id.navigation_cart, 100)

        val list = screen.findViewById<RecyclerView>(R.id.cart_items_recycler_view)
        assertEquals(listOf("Молоко 150,5 руб.", "Хлеб 99,9 руб."), rows(list))
        assertEquals("Товаров: 2", text(R.id.cart_total_items_text_view))
        assertEquals("Итого: 250,4 руб.", text(R.id.cart_total_price_text_view))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cart_item_remove_button).performClick()
        at(R.id.navigation_cart, 100)
        assertEquals(listOf("Хлеб 99,9 руб."), rows(list))
        assertEquals("Итого: 99,9 руб.", text(R.id.cart_total_price_text_view))

        screen.findViewById<View>(R.id.cart_empty_button).performClick()
        at(R.id.navigation_cart, 100)
        assertTrue(screen.findViewById<View>(R.id.cart_items_placeholder).isShown)
        assertEquals("Товаров: 0", text(R.id.cart_total_items_text_view))
        assertEquals("Итого: 0 руб.", text(R.id.cart_total_price_text_view))
        screen.findViewById<View>(R.id.cart_return_button).performClick()
        at(R.id.navigation_prompt)

        scan("4600000000002", R.id.navigation_item_details)
        screen.findViewById<View>(R.id.item_details_cart_button).performClick()
        at(R.id.navigation_cart, 100)
        main.onBackPressedDispatcher.onBackPressed()
        at(R.id.navigation_prompt)
    }

    /** With images in the default slides folder, slides come once the inactivity time has passed; a tap returns. */
    @Test
    fun slidesAfterInactivityAndTapReturns() {
        start { inactivityDuration = 3; File(slidesMediaDirectory).apply { mkdirs() }.resolve("1.png").writeBytes(ByteArray(8)) }
        at(R.id.navigation_prompt, 1000)
        at(R.id.navigation_slides, 0, 8000)
        assertTrue(screen.findViewById<View>(R.id.win1_image).isShown)
        screen.performClick()
        at(R.id.navigation_prompt)
    }

    /** Slow taps do nothing; three quick ones ask the password; wrong code toasts; the password -> settings; back -> kiosk. */
    @Test
    fun kioskExitByPasswordAndBack() {
        start { password = "2468" }
        val spot = screen.findViewById<View>(R.id.exit_spot)
        repeat(2) { spot.performClick() }
        at(R.id.navigation_prompt, 1000)
        spot.performClick()
        at(R.id.navigation_prompt, 1000)
        repeat(3) { spot.performClick() }
        at(R.id.navigation_password)

        scan("1111", R.id.navigation_password)
        assertTrue(ShadowToast.showedToast("Неверный пароль"))
        scan("2468", R.id.navigation_basic_settings)
        assertEquals(R.id.navigation_transition, host.navController.previousBackStackEntry!!.destination.id)
        assertTrue(main.supportActionBar!!.isShowing)

        main.onBackPressedDispatcher.onBackPressed()
        at(R.id.navigation_prompt)
        assertFalse(main.supportActionBar!!.isShowing)
    }

    /** The service code opens settings too; a blank password lets straight through, a second time in a row. */
    @Test
    fun serviceCodeAndBlankPasswordLetThrough() {
        start { password = "2468" }
        repeat(3) { screen.findViewById<View>(R.id.exit_spot).performClick() }
        scan("7777", R.id.navigation_basic_settings)
        main.onBackPressedDispatcher.onBackPressed()
        at(R.id.navigation_prompt)

        prefs.password = ""
        repeat(3) { screen.findViewById<View>(R.id.exit_spot).performClick() }
        at(R.id.navigation_basic_settings)
        assertTrue(main.supportActionBar!!.isShowing)
    }

    /** Stocks the inventory and sets the kiosk preferences through the app's singletons, then starts the app. */
    private fun start(licensed: Boolean = false, speech: Boolean = false, set: KioskPreferences.() -> Unit = {}) {
        val app = RuntimeEnvironment.getApplication()
        val dao = singleton<InventoryItemDao>()
        thread {
            dao.insertItem(InventoryItemDatabaseEntity("4600000000001", "Молоко", "3,2%, 1 л", 150.5, "", 0))
            dao.insertItem(InventoryItemDatabaseEntity("4600000000002", "Хлеб", "Бородинский", 99.9, "", 0))
        }.join()
        prefs = singleton<KioskPreferences>().apply(set)
        if (licensed) grantLicence()
        if (speech) {
            val engine = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.google.android.tts"; name = "Tts" } }
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), engine)
        }
        main = Launcher.launch()
        assertEquals(licensed, (host.childFragmentManager.primaryNavigationFragment as ExitSpotFragment).viewModel.license.active)
    }

    /** Types [code] into barcode_ninja, presses and releases [end] (Enter or Tab), then expects [destination]. */
    private fun scan(code: String, destination: Int, end: Int = KeyEvent.KEYCODE_ENTER) {
        at(host.navController.currentDestination!!.id, 100)
        val ninja = main.findViewById<EditText>(R.id.barcode_ninja)
        ninja.setText(code)
        ninja.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, end))
        ninja.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, end))
        at(destination)
    }

    /**
     * Runs the main looper for [after] ms, then until [destination] shows, at most [within] ms. The screens' timers
     * delay inside launchWhenStarted, whose dispatcher has no delay of its own: they wait in real time.
     */
    private fun at(destination: Int, after: Long = 0, within: Long = 5000) {
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < after + within) {
            ShadowLooper.idleMainLooper(10, MILLISECONDS)
            if (System.currentTimeMillis() - start >= after && host.navController.currentDestination!!.id == destination) break
            Thread.sleep(10)
        }
        assertEquals(main.resources.getResourceEntryName(destination),
            main.resources.getResourceEntryName(host.navController.currentDestination!!.id))
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        "${row.findViewById<TextView>(R.id.cart_item_title_text_view).text} ${row.findViewById<TextView>(R.id.cart_item_price_text_view).text}"
    }
}
