package com.google.android.gms.internal.ads

/**
 * Stand-in for Play services' shaded immutable-map builder under its R8 name: `q` puts an entry,
 * `n` builds the map, as the written-out view-model factory uses it.
 */
class fq1(expectedSize: Int) {
    private val entries = LinkedHashMap<String, Any?>(expectedSize)

    fun q(key: String, value: Any?): fq1 {
        // Null values and repeated keys are taken here, with a later value overwriting an earlier
        // one; Guava's ImmutableMap.Builder rejects both.
        entries[key] = value
        return this
    }

    fun n(): Map<String, Any?> = LinkedHashMap(entries)
}
