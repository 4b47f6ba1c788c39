package app.equalizer.ui

/** The sheet's collector by case as CollectFlowLambda (7, the haptic level) and StateCollectLambda2 (8, the applied equalizer) name it. */
typealias EditingSheetCollector = ScreenStateObserver
