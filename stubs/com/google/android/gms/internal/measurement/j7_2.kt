// Stand-in for protobuf's UninitializedMessageException under the R8 name j7_2 (shaded in kotlin-reflect).
package com.google.android.gms.internal.measurement

class j7_2 : RuntimeException("Message is missing required fields")
