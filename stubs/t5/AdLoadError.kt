// The ad module's load error under the name the MAX interstitial uses.
package t5

typealias AdLoadError = app.ads.error.AdLoadError
