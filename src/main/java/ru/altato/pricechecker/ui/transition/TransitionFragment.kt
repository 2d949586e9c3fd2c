/*
 * Shows the splash layout while switching kiosk mode, alternating on each run of its started
 * block. One run exits kiosk mode and opens settings, and the next enters kiosk mode and pops back
 * to the prompt screen.
 */
package ru.altato.pricechecker.ui.transition

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import ru.altato.pricechecker.R
import ru.altato.pricechecker.ui.MainActivity

/**
 * Фрагмент перехода, поочерёдно выходит из киоск режима в настройки и возвращается в киоск режим
 *
 */
@AndroidEntryPoint
class TransitionFragment: Hilt_TransitionFragment(R.layout.activity_splash)
{
	private var toKiosk = false

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		lifecycleScope.launchWhenStarted {
			if(toKiosk) {
				(activity as MainActivity).enterKioskMode()
				delay(750)
				findNavController().popBackStack(R.id.navigation_prompt, false)
			}
			else {
				(activity as MainActivity).exitKioskMode()
				delay(500)
				findNavController().navigate(R.id.action_transition_to_settings)
			}

			// Flipping here makes the next run do the opposite transition; the flag starts false,
			// so a new fragment instance always exits first.
			toKiosk = !toKiosk
		}
	}
}
