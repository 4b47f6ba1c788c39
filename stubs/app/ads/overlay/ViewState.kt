// Stand-in for Dropbox's raw client as app/ads/overlay/OverlayTask.java's request modes read it: the SDK's
// DbxRawClientV2 keeps addAuthHeaders protected. Dropbox's own client runs its own requests, so nothing
// makes one.
package app.ads.overlay

import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.http.HttpRequestor

abstract class ViewState(@JvmField val config: DbxRequestConfig) {
    abstract fun addHeaders(headers: MutableList<HttpRequestor.Header>)
}
