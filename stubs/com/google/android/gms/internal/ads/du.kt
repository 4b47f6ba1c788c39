// Stand-in for the Mobile Ads SDK's signal request (R8 name du): the four values a requester is handed.
package com.google.android.gms.internal.ads

class du(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
