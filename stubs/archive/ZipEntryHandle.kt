// Stand-in for SoLoader's handle on a library found inside an APK (R8 name): the open zip and its entry.
package archive

import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ZipEntryHandle(@JvmField val zipFile: ZipFile, @JvmField val entry: ZipEntry)
