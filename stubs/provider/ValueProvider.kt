// Stand-ins for Glide's GlideSupplier (provider.ValueProvider and its R8 name com.bumptech.glide.manager.p_2)
// as app/diskcache/DiskCacheEditor.kt implements them.
package provider

interface ValueProvider {
    fun get(): Any?
}
