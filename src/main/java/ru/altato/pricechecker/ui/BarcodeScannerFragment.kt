package ru.altato.pricechecker.ui

import ru.altato.pricechecker.ui.password.Hilt_PasswordFragment

/**
 * The base that PasswordFragment names: its Hilt base, which extends BarcodeNinjaFragment.
 */
typealias BarcodeScannerFragment = Hilt_PasswordFragment
