// play-services-basement's ConnectionResult under its R8 name b_2.
package com.google.android.gms.common

typealias b_2 = ConnectionResult
