package ru.altato.toolbox.api.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar
import ru.altato.toolbox.R
import ru.altato.toolbox.api.app.AppInfo
import ru.altato.toolbox.api.serial.Serial

/**
 * Окно информации о продукте
 *
 * @property copyright правообладатель
 */
abstract class ToolboxAboutActivity(protected val copyright: Copyright): AppCompatActivity()
{
	/**
	 * Its number is read in setupUi during onCreate, so it must be usable by then.
	 */
	protected abstract val serial: Serial

	/**
	 * Активити для открытия лога
	 */
	protected open val logActivityClass: Class<*>? = null

	protected open val version: String
		get() = AppInfo.version

	protected open val applicationName: String
		get() = AppInfo.applicationName

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		setContentView(R.layout.about_activity_layout)
		setupUi()
	}

	private fun setupUi()
	{
		// If no app handles ACTION_VIEW for the site, startActivity throws
		// ActivityNotFoundException, and the tap does nothing.
		findViewById<ImageView>(R.id.logo_image_view).setOnClickListener {
			try {
				startActivity(Intent(Intent.ACTION_VIEW).apply {
					data = Uri.parse(getString(R.string.scancode_website))
				})
			} catch (_: ActivityNotFoundException) {
			}
		}

		findViewById<TextView>(R.id.app_name_text_view).text = applicationName

		findViewById<TextView>(R.id.version_text_view).text = version

		// The open-log button is shown only when a subclass names a log activity; otherwise it
		// keeps the visibility set in the layout.
		if(logActivityClass != null) {
			findViewById<Button>(R.id.open_log_button).apply {
				visibility = View.VISIBLE

				setOnClickListener {
					startActivity(Intent(this@ToolboxAboutActivity, logActivityClass))
				}
			}
		}

		findViewById<TextView>(R.id.company_name_text_view).text = when(copyright) {
			Copyright.SCANCODE -> getString(R.string.scancode_company_name)
			Copyright.OLEG -> getString(R.string.oleg_company_name)
		}

		// The year is read from the device calendar each time the screen is created, so it follows
		// the device clock.
		findViewById<TextView>(R.id.copyright_text_view).text =
			"${getString(R.string.copyright)} ${Calendar.getInstance()[Calendar.YEAR]}"

		findViewById<TextView>(R.id.serial_no_text_view).text = serial.number
	}

}
