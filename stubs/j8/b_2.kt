// The Mobile Ads SDK's Ad Manager banner view under its R8 name.
package j8

typealias b_2 = admanager.AdManagerAdView
