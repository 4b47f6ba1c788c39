// OkHttp's HttpUrl (si.u) and RequestBody (si.i0_2) under their R8 names, and a stand-in for its Request
// (si.f0_2), which app/database/ThemeBinding kind 21 builds as its Request.Builder (OkHttp's own constructor is internal).
package si

import app.database.ThemeBinding
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.RequestBody

typealias u = HttpUrl
typealias i0_2 = RequestBody

class f0_2(builder: ThemeBinding) {
    val a: HttpUrl = builder.value as HttpUrl
    val b: String = builder.label as String
    val c: Headers = (builder.target as Headers.Builder).build()
    val d: RequestBody? = builder.extra as RequestBody?
    @Suppress("UNCHECKED_CAST")
    val e: Map<Class<*>, Any?> = (builder.data as Map<Class<*>, Any?>).toMap()
}
