package ru.altato.pricechecker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import ru.altato.toolbox.api.app.AppInfo
import ru.altato.utils.ACTION_REQUEST_LICENCE
import ru.altato.utils.EXTRA_LICENCE_NAME
import ru.altato.utils.GsLicenseReceiver

/**
 * Test code only: plays the General Service app for the current test. Makes its own RSA key pair, sets its
 * public key as the app's licence key (each test's Application sets AppInfo anew, so this holds for one test),
 * gives the device a serial, and answers the app's licence request with that serial signed by its private key,
 * as GsLicenseReceiver expects. Call before Launcher.launch(): the splash then checks the licence as shipped.
 */
fun grantLicence(serial: String = "PC-TEST-0001") {
    val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    AppInfo.licensePublicKey = Base64.getEncoder().encodeToString(keys.public.encoded)
    ShadowBuild.setSerial(serial)
    val key = Signature.getInstance("SHA256withRSA").run {
        initSign(keys.private)
        update(serial.toByteArray(Charsets.UTF_8))
        sign()
    }
    RuntimeEnvironment.getApplication().registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra(EXTRA_LICENCE_NAME) != AppInfo.appCode.utilsAppCode.licName) return
            context.sendBroadcast(Intent(GsLicenseReceiver.ACTION_GET_LICENCE).putExtra(GsLicenseReceiver.EXTRA_LICENCE, key))
        }
    }, IntentFilter(ACTION_REQUEST_LICENCE))
}
