// Stand-in for androidx.arch.core's SafeIterableMap iterator (private there): walks a snapshot of the
// map's entries, so entries added or removed meanwhile do not break the walk.
package collection

class SafeIterator(map: Map<*, *>) : Iterator<Map.Entry<*, *>> {
    /**
     * Entries removed mid-walk still come back, unlike androidx's.
     */
    private val entries = map.entries.toList().iterator()

    override fun hasNext(): Boolean = entries.hasNext()

    override fun next(): Map.Entry<*, *> = entries.next()
}
