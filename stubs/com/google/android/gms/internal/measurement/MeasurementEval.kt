// Stand-ins for the measurement SDK's script values (R8 names: a command o_2, a number g_2, a cloneable
// state c_2, an argument v7_2) and Glide's grouped LRU map (l4_2, package-private in Glide) as
// net/zallario/MultiHolder.kt uses them.
package com.google.android.gms.internal.measurement

import net.zallario.EvalFrame
import scope.Scope

interface o_2 {
    fun a(scope: Scope, args: List<Any?>): Any?
}

class g_2(private val value: Double?) {
    fun c(): Double? = value
}

open class c_2 : Cloneable {
    public override fun clone(): Any = super.clone()
}

class v7_2(@JvmField val frame: EvalFrame)

/** Values grouped by key; h takes the newest of a key, o drops from the least recently used key. */
class l4_2(@JvmField val kind: Int, @JvmField val owner: Any?) {
    /** TaskHolder's request kind (29): the handler and the callback that gets its result. */
    constructor(owner: Any?, kind: Int, target: Any?) : this(kind, owner) {
        this.target = target
    }

    @JvmField var target: Any? = null

    private val groups = LinkedHashMap<Any, ArrayList<Any?>>(16, 0.75f, true)

    fun n(key: Any, value: Any?) {
        groups.getOrPut(key) { ArrayList() }.add(value)
    }

    fun h(key: Any): Any? = groups[key]?.let { if (it.isEmpty()) null else it.removeAt(it.size - 1) }

    fun o(): Any? {
        // Groups are never removed here, so emptied keys still print with size 0; Glide's
        // GroupedLinkedMap.removeLast drops each empty group it passes.
        val entry = groups.entries.firstOrNull { it.value.isNotEmpty() } ?: return null
        return entry.value.removeAt(entry.value.size - 1)
    }

    override fun toString() = groups.entries.joinToString(", ", "( ", " )") { "{${it.key}:${it.value.size}}" }
}
