package ru.altato.pricechecker

/**
 * The base that AutostartBroadcastReceiver names: its Hilt base, which extends the toolbox's
 * BootCompleteReceiver.
 */
typealias BootCompleteBroadcastReceiver = Hilt_AutostartBroadcastReceiver
