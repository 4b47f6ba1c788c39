// The ad module's load error under the name the AdMob loaders use.
package ads.model

typealias AdLoadError = app.ads.error.AdLoadError
