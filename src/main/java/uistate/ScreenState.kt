package uistate

/** A screen's UI state as DebugLogger prints it; no flow of the app emits one yet. */
abstract class ScreenState
