// app/ads2/BannerAdFactory under the name app/ads/AdEventForwarder mode 1 gives it.
package app.admanager

typealias AdManagerBannerCreator = app.ads2.BannerAdFactory
