package app.equalizer.ui

/** The editing sheet under the name its flow collectors (collectToggleFlow, ...) give it. */
typealias EditingFragment = EditingSheetFragment
