// Stand-in for the ad module's load error (message and code).
package app.ads.error

class AdLoadError(val message: String?, val code: Int)
