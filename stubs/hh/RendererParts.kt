// Stand-ins for kotlin-reflect's descriptor renderer under its R8 names, as net/zallario/BitmapScaler.kt builds one:
// the options (b0_2; a = locked) and the renderer over them (v_2).
package hh

class b0_2 {
    @JvmField var a = false
}

class v_2(@JvmField val options: b0_2)
