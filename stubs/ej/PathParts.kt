// Stand-ins for okio's path internals under their R8 names, as net/zallario/BitmapScaler.kt uses them: g_2.d makes a
// path of a buffer's text (with windowsLiteral, backslashes stand as separators); b_2.c and g_2.a are the helper
// objects the code touches first.
package ej

object b_2 {
    @JvmField val c: Any = this
}

object g_2 {
    @JvmField val a: Any = this

    @JvmStatic fun d(buffer: dj.g_2, windowsLiteral: Boolean): dj.x_2 {
        val text = buffer.readUtf8()
        return dj.x_2(if (windowsLiteral) text else text.replace('\\', '/'))
    }
}
