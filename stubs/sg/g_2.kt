// Stand-in for kotlin-reflect's classic type system context under the R8 name sg.g_2 (f = the instance).
package sg

object g_2 {
    @JvmField val f: Any = this
}
