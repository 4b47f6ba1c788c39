// Stand-in for Glide's RegistryFactory as app/diskcache/DiskCacheEditor.kt's registry supplier calls it:
// a real, empty Glide Registry (no generated modules register components here).
package registry

import com.bumptech.glide.Registry
import com.bumptech.glide.b_2

object RegistryFactory {
    /**
     * Returns an empty Registry and ignores both arguments; Glide's RegistryFactory fills it with
     * its default components and then the modules' ones.
     */
    @JvmStatic
    fun createRegistry(glide: b_2, modules: List<*>): Registry = Registry()
}
