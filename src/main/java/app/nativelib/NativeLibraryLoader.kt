/*
 * Groups several helpers in one class: version-code lookup, a numeric kind with a special string
 * form, stdout logging, deleting and renaming files, building type substitutions, and finding
 * native libraries inside an app's base and split APKs. The APK helpers start from getApkPaths and
 * open each archive with ZipFile, matching entries that join lib, the ABI and the library name
 * with the file separator. The companion holds stateless encoders and decoders, including a
 * recursive writer that flattens sorted byte strings into an int-encoded trie, and a shared
 * mutable instance field.
 */
package app.nativelib

import android.content.Context
import archive.ZipEntryHandle
import builtins.BinaryVersion
import bytes.ByteSequence
import okio.Buffer as OutputBuffer
import client.ClientComponent
import java.io.Closeable
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.logging.Level
import java.util.regex.Pattern
import java.util.zip.ZipFile
import logging.LoadLogger
import protobuf.EnumLookup
import protobuf.EnumValue
import requirements.VersionRequirements
import scan.ScanMode
import support.SupportComponent
import types.IndexedSubstitution
import types.MapSubstitution
import types.Substitution
import types.TypeArgument
import types.TypeConstructorModel
import types.TypeModel

public class NativeLibraryLoader : EnumLookup, ScanMode,
    SupportComponent, ClientComponent {
    /**
     * Only codes 0, 1 and 2 resolve to a value; any other code, negatives included, yields null.
     */
    override fun getVersion(v: Int): EnumValue? = when (v) {
        0 -> ErrorRunnable.LANGUAGE_VERSION
        1 -> ErrorRunnable.COMPILER_VERSION
        2 -> ErrorRunnable.API_VERSION
        else -> null
    }

    /**
     * Every constructor sets this: 19 with no arguments, the given value with one argument, and a
     * listed visibility or 1 with two arguments.
     */
    var kind: Int = 0

    constructor() {
        kind = 19
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    // Kinds not listed fall back to 1; the second argument is not used.
    constructor(visibility: Int, modality: Int) {
        kind = when (visibility) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            9 -> 9
            11 -> 11
            12 -> 12
            13 -> 13
            14 -> 14
            15 -> 15
            17 -> 17
            18 -> 18
            21 -> 21
            22 -> 22
            23 -> 23
            24 -> 24
            else -> 1
        }
    }

    /**
     * Only kind 16 has a custom name, and the two-argument constructor never yields 16, so it
     * comes from the one-argument constructor or a later assignment.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> "NULL_VALUE"
            else -> super.toString()
        }
    }

    override fun log(level: Level, msg: String) {
        println("[$level] $msg")
    }

    override fun logWithThrowable(level: Level, msg: String, e: Throwable) {
        println("[$level] $msg")
        e.printStackTrace(System.out)
    }

    /**
     * A null argument does nothing, and only IOException is swallowed; any other exception from
     * close still propagates.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // ignore
        }
    }

    fun simpleTypeOf(kotlinType: TypeModel): Substitution {
        val typeConstructor = kotlinType.getConstructor()
        return buildSimpleType(typeConstructor, kotlinType.getArguments())
    }

    /**
     * The first parameter alone picks the form. If it is captured, each parameter's type
     * constructor is zipped with the arguments into a map, and zip drops the extras when the
     * lengths differ. Otherwise both lists go into arrays by position. An empty parameter list
     * takes the indexed path with empty arrays.
     */
    fun buildSimpleType(typeConstructor: TypeConstructorModel, arguments: List<TypeArgument>): Substitution {
        val parameters = typeConstructor.getParameters()
        val nullable = parameters.firstOrNull()?.isCaptured() == true
        if (!nullable) {
            return IndexedSubstitution(
                parameters.toTypedArray(), arguments.toTypedArray(), false
            )
        }

        return newMapWrapper(
            this,
            typeConstructor.getParameters().map { it.getTypeConstructor() }.zip(arguments).toMap()
        )
    }

    /**
     * Throws only if the file still exists afterwards, so deleting a missing file succeeds.
     */
    fun deleteFile(file: File) {
        if (!file.delete() && file.exists()) {
            throw IOException("failed to delete $file")
        }
    }

    /**
     * Empties the directory depth-first but keeps the directory itself. Each subdirectory is
     * emptied before its own delete, since File.delete fails on a non-empty directory.
     */
    fun deleteRecursively(file: File) {
        for (child in file.listFiles() ?: throw IOException("not a readable directory: $file")) {
            if (child.isDirectory) {
                deleteRecursively(child)
            }
            if (!child.delete()) {
                throw IOException("failed to delete $child")
            }
        }
    }

    /**
     * On a match, the ZipFile is left open inside the returned handle; archives with no match are
     * closed here. APKs are tried in getApkPaths order and ABIs in array order, so the earliest
     * listed ABI wins within an APK. The !! checks throw if context or supportedAbis is null.
     */
    fun findLibraryEntry(
        context: Context?,
        supportedAbis: Array<out String>?,
        libName: String,
        logger: LoadLogger
    ): ZipEntryHandle? {
        val apkPaths = getApkPaths(context!!)
        for (apkPath in apkPaths) {
            var zipFile: ZipFile? = null
            var tries = 0
            while (true) {
                // Each APK gets up to five open attempts, and every IOException is discarded; an
                // APK that never opens is skipped by the null check below.
                if (tries++ < 5) {
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (ignored: IOException) {
                    }
                } else {
                    break
                }
            }
            if (zipFile == null) {
                continue
            }
            // The ABI scan is repeated up to five times.
            var retry = 0
            while (retry++ < 5) {
                for (supportedAbi in supportedAbis!!) {
                    val zipPath =
                        "lib" + File.separatorChar + supportedAbi + File.separatorChar + libName
                    LoadLogger.log("Looking for %s in APK %s...", zipPath, apkPath)
                    val zipEntry = zipFile.getEntry(zipPath)
                    if (zipEntry != null) {
                        return ZipEntryHandle(zipFile, zipEntry)
                    }
                }
            }
            try {
                zipFile.close()
            } catch (ignored: IOException) {
            }
        }
        return null
    }

    /**
     * Gathers every ABI directory holding libName across all APKs. For example, the entry
     * lib/arm64-v8a/libfoo.so with libName libfoo.so adds arm64-v8a. The captured group cannot
     * contain a separator, so deeper paths don't match. The set drops duplicates across APKs and
     * keeps no order. APKs that can't be opened are skipped.
     */
    fun findLibraryAbis(context: Context, libName: String): Array<String> {
        val pattern = Pattern.compile(
            "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName
        )
        val result = HashSet<String>()
        val apkPaths = getApkPaths(context)
        for (apkPath in apkPaths) {
            val zipFile: ZipFile = try {
                ZipFile(File(apkPath), ZipFile.OPEN_READ)
            } catch (ignored: IOException) {
                continue
            }
            try {
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val matcher = pattern.matcher(entries.nextElement().name)
                    if (matcher.matches()) {
                        result.add(matcher.group(1)!!)
                    }
                }
            } finally {
                closeQuietly(zipFile)
            }
        }
        return result.toTypedArray()
    }

    /**
     * Always rethrows e unchanged, checked exceptions included, so it never actually returns a
     * value.
     */
    fun rethrowAsRuntime(e: Throwable): RuntimeException {
        throw e
    }

    /**
     * A failed delete throws before any rename is tried, which leaves from untouched.
     */
    fun replaceFile(from: File, to: File) {
        deleteFile(to)
        if (!from.renameTo(to)) {
            throw IOException("failed to rename $from to $to")
        }
    }

    /**
     * Puts the base APK first, then the splits in their listed order; with no splits the array has
     * one element. The final cast relies on every slot having been filled.
     */
    fun getApkPaths(context: Context): Array<String> {
        val applicationInfo = context.applicationInfo
        val splitSourceDirs = applicationInfo.splitSourceDirs
        if (splitSourceDirs == null || splitSourceDirs.isEmpty()) {
            return arrayOf(applicationInfo.sourceDir)
        }
        val apkPaths = arrayOfNulls<String>(1 + splitSourceDirs.size)
        apkPaths[0] = applicationInfo.sourceDir
        splitSourceDirs.copyInto(apkPaths, 1)
        return apkPaths as Array<String>
    }

    companion object {
        /**
         * Writes byteStrings[fromIndex until toIndex] as ints into output, where offset is the int
         * position at which output begins. The range must be sorted, each string must be at least
         * depth long, and indexes holds each string's result. A select node is count, complete,
         * the bytes, then the children. A scan node is the negated length, complete, the bytes,
         * then one child. A child is either a non-negative result or a negated node offset.
         */
        @JvmStatic
        fun writeSerializedTrie(
            offset: Long, output: OutputBuffer, depth: Int, byteStrings: ArrayList<ByteSequence>,
            fromIndex: Int, toIndex: Int, indexes: ArrayList<Int>
        ) {
            // Identify complete tokens as a prefix of this range followed by some infixes.
            var fromIndex = fromIndex
            var complete = -1
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(byteStrings[i].size() >= depth)
            }

            var from = byteStrings[fromIndex]
            val to = byteStrings[toIndex - 1]
            // A string ending exactly at depth sorts first, so only the first string is checked.
            // It is consumed here, and at least one more string must remain for the next read.
            if (depth == from.size()) {
                complete = indexes[fromIndex++]
                from = byteStrings[fromIndex]
            }

            // If the first and last strings differ at depth, the range branches into a select
            // node; otherwise all strings share this byte and a scan node is written.
            if (from.byteAt(depth).toInt() != to.byteAt(depth).toInt()) {
                // Counts the distinct bytes at depth by counting changes between neighbours; for
                // example, the bytes a, a, b, c give 3.
                var selectChoiceCount = 1
                run {
                    var i = fromIndex + 1
                    while (i < toIndex) {
                        if (byteStrings[i - 1].byteAt(depth) != byteStrings[i].byteAt(depth)) {
                            selectChoiceCount++
                        }
                        i++
                    }
                }

                // Children start after this node's two header ints plus one byte and one child
                // slot per choice. For example, offset 0, an empty output and 3 choices give 8.
                val branchOffset = offset + output.size / 4 + 2 + selectChoiceCount * 2
                output.writeInt(selectChoiceCount)
                output.writeInt(complete)

                var i = fromIndex
                while (i < toIndex) {
                    val rangeByte = byteStrings[i].byteAt(depth)
                    if (i == fromIndex || rangeByte != byteStrings[i - 1].byteAt(depth)) {
                        output.writeInt(rangeByte.toInt() and 0xff)
                    }
                    i++
                }

                val childBuffer = OutputBuffer()
                var rangeStart = fromIndex
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart].byteAt(depth).toInt()
                    var rangeEnd = toIndex
                    var i = rangeStart + 1
                    while (i < toIndex) {
                        if (rangeByte != byteStrings[i].byteAt(depth).toInt()) {
                            rangeEnd = i
                            break
                        }
                        i++
                    }

                    // A lone string that ends right after this byte needs no child node, so its
                    // index is stored directly.
                    if (rangeStart + 1 == rangeEnd && depth + 1 == byteStrings[rangeStart].size()) {
                        output.writeInt(indexes[rangeStart])
                    } else {
                        // The negation tells a node offset apart from a result index. The value is
                        // where this child will begin once childBuffer is appended.
                        output.writeInt((branchOffset + childBuffer.size / 4).toInt() * -1)
                        writeSerializedTrie(branchOffset, childBuffer, depth + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }

                    rangeStart = rangeEnd
                }

                output.writeAll(childBuffer)
            } else {
                var scanByteCount = 0
                // Counts the bytes the first and last strings share from depth; in a sorted range,
                // every string between them shares these bytes too.
                val scanLimit = minOf(from.size(), to.size())
                var i = depth
                while (i < scanLimit) {
                    if (from.byteAt(i).toInt() != to.byteAt(i).toInt()) break // 'from' and 'to' organize into different branches.
                    scanByteCount++
                    i++
                }

                // The next node starts after two header ints, the scanned bytes and one child
                // slot. For example, offset 0, an empty output and 3 bytes give 6.
                val childNodeOffset = offset + output.size / 4 + 2 + 1 + scanByteCount
                output.writeInt(-scanByteCount)
                output.writeInt(complete)
                i = depth
                while (i < depth + scanByteCount) {
                    output.writeInt(from.byteAt(i).toInt() and 0xff)
                    i++
                }
                if (fromIndex + 1 == toIndex) {
                    // A single remaining string must end exactly where the shared run ends, since
                    // no bytes are written after its index.
                    check(depth + scanByteCount == byteStrings[fromIndex].size())
                    output.writeInt(indexes[fromIndex])
                } else {
                    val childBuffer = OutputBuffer()
                    output.writeInt((childNodeOffset + childBuffer.size / 4).toInt() * -1)
                    writeSerializedTrie(childNodeOffset, childBuffer, depth + scanByteCount, byteStrings, fromIndex, toIndex, indexes)
                    output.writeAll(childBuffer)
                }
            }
        }

        /**
         * An empty table maps to EMPTY; any non-empty table gives VersionRequirements(0) without
         * its entries being read.
         */
        @JvmStatic
        fun fromRequirementTable(table: RequirementTable): VersionRequirements {
            if (table.requirementList.size == 0) {
                return VersionRequirements.EMPTY
            }
            return VersionRequirements(0)
        }

        @JvmStatic
        fun newMapWrapper(b1: NativeLibraryLoader, map: Map<TypeConstructorModel, TypeArgument>): MapSubstitution {
            return MapSubstitution(map, false)
        }

        @JvmStatic
        fun encodeUtf8Key(input: String): ByteSequence {
            val output: ByteSequence = ByteSequence(input.toByteArray(Charsets.UTF_8))
            output.utf8 = input
            return output
        }

        /**
         * Reads a big-endian int count, then that many ints. A count of zero or less reads nothing
         * more, and a short stream makes DataInputStream throw EOFException.
         */
        @JvmStatic
        fun readIntArray(stream: InputStream): BinaryVersion {
            val dataInputStream = DataInputStream(stream)

            val size = dataInputStream.readInt()
            return BinaryVersion(*(1..size).map { dataInputStream.readInt() }.toIntArray())
        }

        @JvmField
        public var instance: NativeLibraryLoader? = null
    }
}
