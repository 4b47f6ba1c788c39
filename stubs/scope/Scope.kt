// Stand-in for the measurement SDK's script scope (R8 name) as app/core/MultiHolder.kt copies and defines in it.
package scope

class Scope {
    @JvmField val values: MutableMap<String?, Any?> = HashMap()
    @JvmField val flags: MutableMap<String?, Boolean> = HashMap()

    fun copy(): Scope = Scope().also { it.values.putAll(values); it.flags.putAll(flags) }

    fun define(key: String?, value: Any?) {
        values[key] = value
    }
}
