// Stand-ins for protobuf-lite's SmallSortedMap entry set (R8 name q1_2) and LazyField's iterator (j0_2), as
// datastore's shaded protobuf is named in app/diskcache/DiskCacheEditor.kt: they iterate the map's entries.
package androidx.datastore.preferences.protobuf

class q1_2(private val map: Map<*, *>) {
    fun iterator(): Iterator<Map.Entry<*, *>> = map.entries.iterator()
}

class j0_2(private val iterator: Iterator<*>, kind: Int) : Iterator<kotlin.Any?> {
    override fun hasNext() = iterator.hasNext()

    /**
     * Entries pass through unchanged, whereas protobuf's LazyIterator wraps an entry whose value
     * is a LazyField in a LazyEntry.
     */
    override fun next(): kotlin.Any? = iterator.next()
}
