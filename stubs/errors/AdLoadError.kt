// The ad module's load error under the name the ADX loaders use.
package errors

typealias AdLoadError = app.ads.error.AdLoadError
