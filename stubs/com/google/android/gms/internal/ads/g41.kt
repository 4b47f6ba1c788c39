// Stand-in for kotlin-reflect's KotlinReflectionInternalError under its R8 name g41.
package com.google.android.gms.internal.ads

class g41(message: String) : Error(message)
