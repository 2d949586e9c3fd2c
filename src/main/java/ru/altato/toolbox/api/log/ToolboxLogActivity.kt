/*
 * Shows a device summary followed by this app's own logcat lines, and lets the user copy, share or
 * save that text. onCreate builds the header from the Build fields, version and serial, reads
 * logcat once, and fills the text view. Each action later reads the text back from that view.
 * Sharing writes a cache file and offers it through a FileProvider URI, while exporting asks the
 * system for a document and writes to it in onActivityResult.
 */
package ru.altato.toolbox.api.log

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import ru.altato.toolbox.R
import ru.altato.toolbox.api.app.AppInfo
import ru.altato.toolbox.api.serial.Serial

/**
 * fileProvider is the authority given to FileProvider.getUriForFile, so it must name a provider
 * whose paths cover cacheDir for sharing to work.
 */
abstract class ToolboxLogActivity(
    protected val buildType: String,
    protected val fileProvider: String
) : AppCompatActivity() {

    protected open val version: String
        get() = AppInfo.version

    /**
     * Passed as logcat -t, so at most the last this many matching lines are read.
     */
    protected open val logLength: Int = 2000

    protected open val sdk = Build.VERSION.SDK_INT
    protected open val release = Build.VERSION.RELEASE
    protected open val manufacturer = Build.MANUFACTURER
    protected open val brand = Build.BRAND
    protected open val model = Build.MODEL
    protected open val product = Build.PRODUCT

    protected abstract val serial: Serial

    private val clipboard: ClipboardManager by lazy {
        applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * -s keeps only lines with the shared tag and silences other tags; -t makes logcat print and
     * exit, so the blocking read in onCreate ends.
     */
    protected open val systemLogRuntimeCommand
        get() = "logcat -s ${LogcatLogger.logTag} -v time -b main -b crash -t $logLength"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.log_activity_layout)

        val systemInfo =
            """
            --- LENGTH $logLength ---
            ---------------------------------------------
            ${AppInfo.applicationName}
            $version $buildType
            ---------------------------------------------
            SDK: $sdk ($release)
            $manufacturer ($brand)
            $model ($product)
            ${serial.number}
            ---------------------------------------------
            
        """.trimIndent()

        // Runs synchronously while the activity is created; any failure to start or read the
        // process shows its stack trace in place of the log.
        val logcat = try {
            Runtime.getRuntime().exec(systemLogRuntimeCommand).inputStream
                .bufferedReader()
                .use { it.readText() }
        } catch (e: Exception) {
            e.stackTraceToString()
        }

        setupUi(systemInfo + logcat)
    }

    private fun setupUi(log: String) {

        findViewById<TextView>(R.id.log_text_view).text = log

        findViewById<Button>(R.id.log_copy_button).setOnClickListener {
            copyLog()
        }
        findViewById<Button>(R.id.log_export_button).setOnClickListener {
            exportLog()
        }
        findViewById<Button>(R.id.log_share_button).setOnClickListener {
            shareLog()
        }
        findViewById<ScrollView>(R.id.log_scroll_view).apply {
            // Posting defers the scroll until after layout, when the content height is known, so
            // the view opens at the newest lines.
            post {
                fullScroll(ScrollView.FOCUS_DOWN)
            }
        }
    }

    /**
     * Read back from the view, so copy, share and export all use exactly the displayed text.
     */
    private val actualLog: String
        get() = findViewById<TextView>(R.id.log_text_view).text.toString()

    private fun copyLog() {
        val clipData = ClipData.newPlainText("log", actualLog)
        clipboard.setPrimaryClip(clipData)
    }

    private fun shareLog() {
        val currnetDateTime =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(Date())
        val file = File(
            applicationContext.cacheDir,
            "log-${LogcatLogger.logTag}-$logLength-$currnetDateTime.txt"
        )

        file.writeText(actualLog)

        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND)
                    .apply {
                        type = "text/plain"
                        // Lets the chosen app read the content URI without any storage permission
                        // of its own.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                applicationContext,
                                fileProvider,
                                file
                            )
                        )
                    },
                null
            )
        )
    }

    private fun exportLog() {
        // Time fields are separated by dots so the suggested title contains no colons.
        val currentDateTime =
            SimpleDateFormat("yyyy-MM-dd'T'HH.mm.ss.SSS").format(Date())
        val fileName =
            "log-${AppInfo.applicationName}-$logLength-$currentDateTime.txt"

        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "text/plain"
            putExtra(Intent.EXTRA_TITLE, fileName)
        }

        // The chosen location comes back through onActivityResult under this request code.
        startActivityForResult(intent, CREATE_FILE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        // Cancelled pickers and other request codes fall through without writing anything.
        if (requestCode == CREATE_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resultData?.data?.also { uri ->
                contentResolver.openFileDescriptor(uri, "w")?.use {
                    FileOutputStream(it.fileDescriptor).use { stream ->
                        stream.write(actualLog.toByteArray())
                    }
                }
                Toast.makeText(
                    applicationContext,
                    "Файл записан",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The code only has to differ from any other request codes this activity uses.
     */
    private companion object {
        @Deprecated("")
        const val CREATE_FILE_REQUEST_CODE = 1644
    }

}
