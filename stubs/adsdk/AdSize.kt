// The Mobile Ads SDK's ad size (stubs/i8/BannerParts.kt) under the name app/ads2/BannerAdFactory uses.
package adsdk

typealias AdSize = i8.f_2
