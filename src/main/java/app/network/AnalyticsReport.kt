/*
 * Subclasses supply savedStateHandle. The four fields are untyped slots, null until set, and
 * @JvmField exposes them to Java as plain fields.
 */
package app.network

import androidx.lifecycle.SavedStateHandle

/**
 * R8 merged two types here: Hilt's view-model component builder (ViewModelComponentBuilder.savedStateHandle, set per
 * view model) and Flurry's analytics report (its sender, address, name and data, as net/zallario/HttpRequestTask reads them).
 */
abstract class AnalyticsReport {
    abstract var savedStateHandle: SavedStateHandle?
    @JvmField var manager: Any? = null
    @JvmField var url: Any? = null
    @JvmField var reportName: Any? = null
    @JvmField var reportData: Any? = null
}
