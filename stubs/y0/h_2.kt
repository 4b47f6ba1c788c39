// Stands in for DataStore's OkioStorageConnection (datastore-core-okio, not served).
package y0

import okio.FileSystem
import okio.Path

/**
 * No reads, writes or close.
 */
class h_2(
    @JvmField val fileSystem: FileSystem,
    @JvmField val path: Path,
    @JvmField val serializer: Any?,
    @JvmField val onClose: () -> Unit
)
