// Stand-ins for Glide's model loaders under their R8 names, as net/zallario/BitmapScaler.kt's loader factories build
// them: a loader (x_2), the multi-model factory that finds one for a model and data class (c0_2.a), the factory
// interface (y_2), the file opener (n_2), a URL model (o_2), and the loaders the factories make: a data-URL loader
// over its decoder (e_2), a Uri loader over a file-descriptor one (d0_2) and a URL-to-stream loader (h0_2). The app's
// images load through the real Glide; these are compiled only.
package a5

import java.io.File

interface x_2

interface c0_2 {
    fun a(modelClass: Class<*>, dataClass: Class<*>): x_2
}

interface y_2 {
    fun buildLoader(multiFactory: c0_2): x_2
}

interface n_2 {
    fun openFileDescriptor(file: File): Any
    fun resourceClass(): Class<*>?
    fun closeDescriptor(o: Any)
}

class o_2(@JvmField val url: String)

class e_2(@JvmField val decoder: Any, kind: Int) : x_2

class d0_2(@JvmField val wrapped: x_2, kind: Int) : x_2

class h0_2(@JvmField val wrapped: x_2) : x_2
