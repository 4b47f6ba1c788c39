// Stand-ins for kotlin-reflect's built-ins metadata under its R8 names, as net/zallario/BitmapScaler.kt's loader uses
// it: the built-ins binary version (a_2; f = the version kotlin-reflect supports) and the extension registration
// (b_2.a; no extensions are registered here).
package bh

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

class a_2(vararg numbers: Int) : ch.a_2(*numbers) {
    companion object {
        @JvmField val f = a_2(*BuiltInsBinaryVersion.INSTANCE.toArray())
    }
}

object b_2 {
    @JvmStatic fun a(registry: gh.i_2) {}
}
