package ru.altato.pricechecker.ui

import ru.altato.pricechecker.ui.prompt.Hilt_PromptFragment

/**
 * The base that PromptFragment names: its Hilt base, which extends ExitSpotFragment.
 */
typealias InventoryItemFragment = Hilt_PromptFragment
