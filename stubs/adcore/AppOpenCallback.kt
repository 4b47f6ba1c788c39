// The ad module's app-open listener and loaded ad (stubs/callbacks) under the other package name
// that app/ads/DelegatingAdCallback uses for them.
package adcore

typealias AppOpenCallback = callbacks.AppOpenCallback
typealias AdLoader = callbacks.AdLoader
typealias AdShowListener = callbacks.AdEventListener
