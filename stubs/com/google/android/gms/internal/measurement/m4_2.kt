// Stand-in for kotlin-reflect's classic type system helpers that R8 merged under m4_2, as net/zallario/BitmapScaler.kt
// calls them: v makes the type-checker state for the given context (the last argument is the defaults mask); no
// state is kept here, so it gives none.
package com.google.android.gms.internal.measurement

object m4_2 {
    @JvmStatic fun v(errorTypeEqualsToAnything: Boolean, stubTypeEqualsToAnything: Boolean, context: Any?, preparator: Any?,
                     refiner: Any?, mask: Int): Any? = null
}
