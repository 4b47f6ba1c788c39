// Stand-in for the ad module's loaded-banner type (callbacks.BannerAd); no banner ever loads here.
package callbacks

interface BannerAd
