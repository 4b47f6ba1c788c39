// The ad module's banner listener (stubs/ads/api/BannerApi.kt) under the name app/ads/BannerViewCreator uses.
package ads

typealias BannerEventHandler = ads.api.BannerCallback
