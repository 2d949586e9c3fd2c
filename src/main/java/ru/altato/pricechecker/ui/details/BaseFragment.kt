package ru.altato.pricechecker.ui.details

/**
 * The base that ItemDetailsFragment names: its Hilt base, which extends ExitSpotFragment.
 */
typealias BaseFragment = Hilt_ItemDetailsFragment
