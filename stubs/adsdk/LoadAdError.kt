// Stand-in for the Mobile Ads SDK's load error (code and message).
package adsdk

/**
 * Unlike the SDK's LoadAdError, this one carries no domain, cause or response info.
 */
open class LoadAdError(val code: Int, val message: String)
