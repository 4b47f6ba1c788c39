package app.equalizer.ui2

/**
 * The home widget list's tap (ActionHandler, after the "inter_home" interstitial): kind 0 of
 * ReflectionTypeArgumentLambda opens the widget detail screen with the item as JSON.
 */
typealias WidgetClickAction = ReflectionTypeArgumentLambda
