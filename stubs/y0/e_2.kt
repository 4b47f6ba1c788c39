// Stands in for DataStore's OkioStorage (datastore-core-okio, not served): its file system,
// serializer, the file's canonical path, and the paths that have an active store.
package y0

import okio.FileSystem
import okio.Path

/**
 * Lacks createConnection, so nothing adds paths.
 */
class e_2(@JvmField val a: FileSystem, @JvmField val b: Any?, @JvmField val d: Lazy<Path>) {
    companion object {
        @JvmField val e = LinkedHashSet<String>()
        @JvmField val f = Any()
    }
}
