package ru.altato.pricechecker.ui

/**
 * The base that LogActivity names: its Hilt base, which extends the toolbox's ToolboxLogActivity.
 */
typealias BaseLogActivity = Hilt_LogActivity
