/*
 * Shows a bottom sheet of support contact icons, created only through the companion's showIn
 * overloads, which attach it to an activity's or a fragment's fragment manager under the tag
 * "support". onCreateView inflates the sheet layout, then onViewCreated expands the sheet fully
 * and wires four icons to intents built from URI string resources. When launching an intent
 * throws, for example because no app handles it, a long toast with a matching message is shown
 * instead.
 */
package ru.altato.toolbox.api.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.altato.toolbox.R

class ToolboxSupportBottomSheet private constructor() : BottomSheetDialogFragment() {
    // material 1.6 has no layout constructor for the sheet
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.support_fragment, container, false)

    companion object {
        // Uses the activity's support fragment manager; both overloads use the same tag, so a
        // lookup by "support" finds whichever sheet was shown.
        fun showIn(activity: FragmentActivity) {
            ToolboxSupportBottomSheet()
                .show(activity.supportFragmentManager, "support")
        }

        // Uses the parent fragment manager, so the sheet is added next to the given fragment
        // rather than as its child.
        fun showIn(fragment: Fragment) {
            ToolboxSupportBottomSheet()
                .show(fragment.parentFragmentManager, "support")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // BottomSheetDialogFragment creates a BottomSheetDialog by default, which makes the cast
        // below hold; forcing STATE_EXPANDED opens the sheet at full height instead of its peek
        // height.
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // ACTION_VIEW with the Telegram URI; any Throwable, including ActivityNotFoundException
        // when nothing handles the link, becomes a toast.
        view.findViewById<ImageView>(R.id.support_telegram_image_view).setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(resources.getString(R.string.uri_support_telegram))
                    )
                )
            } catch (_: Throwable) {
                showToast(R.string.telegram_unavailable)
            }
        }

        view.findViewById<ImageView>(R.id.support_whatsapp_image_view).setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(resources.getString(R.string.uri_support_whatsapp))
                    )
                )
            } catch (_: Throwable) {
                showToast(R.string.whatsapp_unavailable)
            }
        }

        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        view.findViewById<ImageView>(R.id.support_phone_image_view).setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse(resources.getString(R.string.uri_support_phone_number))
                    )
                )
            } catch (_: Throwable) {
                showToast(R.string.phone_unavailable)
            }
        }

        // ACTION_SENDTO offers only apps that accept the scheme of the email URI.
        view.findViewById<ImageView>(R.id.support_email_image_view).setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse(resources.getString(R.string.uri_support_email))
                    )
                )
            } catch (_: Throwable) {
                showToast(R.string.email_unavailable)
            }
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached to a context.
     */
    private fun showToast(@StringRes stringRes: Int) {
        Toast.makeText(requireContext(), stringRes, Toast.LENGTH_LONG).show()
    }
}
