// Stand-ins for Glide internals under R8 names that app/diskcache/DiskCacheEditor.kt names: the supplier
// (p_2, see provider/ValueProvider.kt) and the connectivity listener (o_2).
package com.bumptech.glide.manager

interface p_2 {
    fun get(): Any?
}

interface o_2
