// The Mobile Ads SDK's AdRequest.Builder.g (R8 name: the AdMob adapter's extras bundle, here the
// "collapsible" banner extra) for app/ads/BannerViewCreator; ads-lite has no AdMob adapter class, and
// no request is ever sent here, so the extras are not kept.
package app.ads

import android.os.Bundle
import com.google.android.gms.ads.AdRequest

fun AdRequest.Builder.g(extras: Bundle): AdRequest.Builder = this
