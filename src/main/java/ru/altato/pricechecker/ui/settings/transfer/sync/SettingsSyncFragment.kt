/*
 * Hilt-injected fragment that adds nothing beyond its generated base class.
 */
package ru.altato.pricechecker.ui.settings.transfer.sync

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsSyncFragment : Hilt_SettingsSyncFragment()
