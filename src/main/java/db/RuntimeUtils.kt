/*
 * Holds unrelated static helpers in the companion of an abstract Transport subclass, whose one
 * abstract method is createResponse. The helpers build a string map of memory, state, network and
 * disk figures, and write log entries in chunks or under tags. They also convert plain values and
 * primitive arrays into constant values, create view-model lazies and data stores, delete
 * directory trees, check whether tracing is on, tint drawables, format colors, and scan the
 * leading boxes of an MP4-style stream. Shared state is limited to a few companion fields.
 * logDisabled and logLevel gate logChunked and the wrappers that route through it. The trace
 * fields are filled by isTraceEnabled on its first reflection fallback, and knownBoxTypes is read
 * by checkBoxStructure.
 */
package db

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.AppComponent
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.a21
import com.google.android.gms.internal.ads.fw0
import com.google.android.gms.internal.ads.o0_2
import com.google.android.gms.internal.ads.od0
import com.google.android.gms.internal.ads.v11
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.NullValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.BooleanValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.DoubleValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.FloatValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
import datastore.DefaultMigrations
import datastore.PreferenceDataStoreDelegate
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import drawable.DrawableTintHelper
import flurry.AppState
import net.zallario.CallbackHelper
import flurry.FlurryCore
import flurry.FlurryTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import request.Request
import response.Response
import text.StringFormatter
import transport.Transport
import util.ModeUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.regex.Pattern
import kotlin.reflect.KClass

/**
 * Subclasses supply only createResponse; everything else lives in the companion and is called
 * without an instance.
 */
abstract class RuntimeUtils : Transport {
    constructor()

    // The argument only selects this constructor; it is not stored.
    constructor(variant: Int)

    companion object {
        @JvmField
        var sharedStore: AppComponent? = null

        // When true, logChunked and every logger routed through it drop their output whatever the
        // priority.
        @JvmField
        var logDisabled: Boolean = false

        // Lowest Log priority that logChunked writes; with the default 5, priorities 2 to 4
        // (VERBOSE, DEBUG, INFO) are dropped while 5 (WARN) and 6 (ERROR) pass.
        @JvmField
        var logLevel: Int = 5

        // Builds a snapshot keyed by dotted names, with every value as a string. The two memory
        // probes and the status-file read each catch their own failure, so a failing one leaves
        // its keys out while the rest are still filled.
        @JvmStatic
        fun collectDeviceStats(): HashMap<String, String?> {
            val obj = HashMap<String, String?>()
            try {
                obj["mem.java.max"] = Runtime.getRuntime().maxMemory().toString()
            } catch (e: RuntimeException) {
                // The stack-trace string is built and discarded, so a failure only omits
                // mem.java.max.
                Log.getStackTraceString(e)
            }
            try {
                val memoryInfo = Debug.MemoryInfo()
                Debug.getMemoryInfo(memoryInfo)
                // totalPss is in kilobytes; multiplying by 1024 stores bytes, so 2048 kB becomes
                // "2097152".
                obj["mem.pss"] = (memoryInfo.totalPss * 1024L).toString()
            } catch (e2: RuntimeException) {
                Log.getStackTraceString(e2)
            }
            val stateInfo = FlurryCore.getInstance().appStateMonitor.currentState
            // A missing current state is recorded as AppState.UNKNOWN's code rather than skipped,
            // so this key is always present.
            obj["application.state"] = (if (stateInfo == null) AppState.UNKNOWN else stateInfo.state).code.toString()
            obj["net.status"] = ModeUtils.toStatusCode(CallbackHelper.getConnectionType()).toString()
            obj["orientation"] = FlurryCore.getInstance().deviceInfo.orientation.toString()
            // Group 1 tells which of the three Vm lines matched and group 2 is the number, kept in
            // kB unlike mem.pss; a line "VmRSS:    51200 kB" stores mem.rss = "51200".
            val compile = Pattern.compile("^Vm(RSS|Size|Peak):\\s+(\\d+)\\s+kB$")
            var file = File("/proc/${Process.myPid()}")
            file = File(file, "status")
            var bufferedReader: BufferedReader? = null
            var fileInputStream: FileInputStream? = null
            try {
                fileInputStream = FileInputStream(file)
                bufferedReader = BufferedReader(InputStreamReader(fileInputStream))
                var readLine = bufferedReader.readLine()
                while (readLine != null) {
                    val matcher = compile.matcher(readLine)
                    if (matcher.find()) {
                        val group = matcher.group(1)
                        val group2 = matcher.group(2)
                        if (!TextUtils.isEmpty(group) && !TextUtils.isEmpty(group2)) {
                            when (group) {
                                "RSS" -> obj["mem.rss"] = group2
                                "Size" -> obj["mem.virt"] = group2
                                "Peak" -> obj["mem.virt.max"] = group2
                            }
                        }
                    }
                    readLine = bufferedReader.readLine()
                }
            } catch (e3: IOException) {
                Log.getStackTraceString(e3)
            } finally {
                // Both are passed to d_2.c in finally, so this runs whether the loop finished or
                // threw.
                d_2.c(fileInputStream)
                d_2.c(bufferedReader)
            }
            var statFs = StatFs(Environment.getDataDirectory().path)
            // Free space counts only available blocks times block size; 1000 blocks of 4096 bytes
            // give "4096000".
            obj["disk.size.free"] = (statFs.availableBlocksLong * statFs.blockSizeLong).toString()
            statFs = StatFs(Environment.getDataDirectory().path)
            obj["disk.size.total"] = (statFs.blockCountLong * statFs.blockSizeLong).toString()
            return obj
        }

        // Forces the lazy and casts its value; a value that is not a ViewModelStoreOwner throws
        // ClassCastException here on first use.
        @JvmStatic
        fun unwrapViewModelStore(ownerProducer: Lazy<*>): ViewModelStoreOwner {
            return ownerProducer.value as ViewModelStoreOwner
        }

        @JvmStatic
        fun logChunked(level: Int, message: String?) {
            if (logDisabled || logLevel > level) {
                return
            }
            // Null or empty messages give length 0, so the loop never runs and the !! below is
            // never reached with null.
            val length = if (TextUtils.isEmpty(message)) 0 else message!!.length
            var newStart: Int = 0
            // Log.println truncates long entries, so the message is written in 4000-character pieces.
            while (newStart < length) {
                // Each piece ends 4000 characters later or at the message end; a 9500-character
                // message goes out as 0-4000, 4000-8000 and 8000-9500.
                val length2: Int = if (4000 + newStart > length) length else newStart + 4000
                // Log.println returns the bytes written; a zero or negative result stops the
                // remaining pieces.
                if (Log.println(level, "FlurryAgent", message!!.substring(newStart, length2)) <= 0) {
                    return
                }
                newStart = length2
            }
            return
        }

        /** Flurry's log call as its agent's files (SessionStartTask, HttpRequestTask) name it: the chunked writer above. */
        @JvmStatic
        fun log(level: Int, message: String?) = logChunked(level, message)

        @JvmStatic
        fun logWithStackTrace(priority: Int, message: String?, throwable: Throwable?) {
            // A null message becomes the text "null"; the stack trace follows on its own line and
            // the whole string is chunked like any other message.
            val fullMessage = message + "\n" + Log.getStackTraceString(throwable)
            logChunked(priority, fullMessage)
        }

        @JvmStatic
        fun createArrayValue(value: List<*>, module: ModuleDescriptor?, componentType: PrimitiveType): ArrayValue {
            // The input is copied, then each element is converted with no module; elements that
            // toConstantValue maps to null are dropped, so the array can come out shorter than the
            // input.
            val list = value.toList()
            val arrayList = ArrayList<ConstantValue<*>>()
            val it = list.iterator()
            while (it.hasNext()) {
                val element = toConstantValue(it.next(), null)
                if (element != null) {
                    arrayList.add(element)
                }
            }
            // With a module, the primitive array type is resolved now and stored in
            // TypedArrayValue; without one, ArrayValue gets a lambda that resolves it later from
            // whatever descriptor it is given.
            return if (module != null) {
                val arrayType = module.builtIns.getPrimitiveArrayKotlinType(componentType)
                TypedArrayValue(arrayList, arrayType)
            } else {
                ArrayValue(arrayList) { descriptor -> descriptor.builtIns.getPrimitiveArrayKotlinType(componentType) }
            }
        }

        // Maps each boxed primitive and String to its matching constant, each primitive array to
        // an array constant through createArrayValue, and null to NullValue. Anything else,
        // including object arrays and lists, maps to null.
        @JvmStatic
        fun toConstantValue(o: Any?, module: ModuleDescriptor?): ConstantValue<*>? {
            return when (o) {
                is Byte -> {
                    ByteValue(o)
                }

                is Short -> {
                    ShortValue(o)
                }

                is Int -> {
                    IntValue(o)
                }

                is Long -> {
                    LongValue(o)
                }

                is Char -> {
                    CharValue(o)
                }

                is Float -> {
                    FloatValue(o)
                }

                is Double -> {
                    DoubleValue(o)
                }

                is Boolean -> {
                    BooleanValue(o)
                }

                is String -> {
                    StringValue(o)
                }

                is ByteArray -> {
                    // In this and every array branch, the three size cases build lists with the
                    // same contents, and the module is forwarded only here, so element constants
                    // never see it.
                    createArrayValue(
                        when (o.size) {
                            0 -> {
                                emptyList()
                            }

                            1 -> {
                                listOf(o[0])
                            }

                            else -> {
                                o.toList()
                            }
                        }, module, PrimitiveType.BYTE)
                }

                is ShortArray -> {
                    createArrayValue(
                        when (o.size) {
                            0 -> {
                                emptyList()
                            }

                            1 -> {
                                listOf(o[0])
                            }

                            else -> {
                                o.toList()
                            }
                        }, module, PrimitiveType.SHORT)
                }
                is IntArray -> createArrayValue(
                    when (o.size) {
                        0 -> {
                            emptyList()
                        }
                        1 -> {
                            listOf(o[0])
                        }
                        else -> {
                            o.toList()
                        }
                    }, module, PrimitiveType.INT)

                is LongArray -> {
                    createArrayValue(
                        when (o.size) {
                            0 -> {
                                emptyList()
                            }

                            1 -> {
                                listOf(o[0])
                            }

                            else -> {
                                o.toList()
                            }
                        }, module, PrimitiveType.LONG)
                }

                is CharArray -> {
                    createArrayValue(
                        when (o.size) {
                            0 -> {
                                emptyList()
                            }

                            1 -> {
                                listOf(o[0])
                            }

                            else -> {
                                o.toList()
                            }
                        }, module, PrimitiveType.CHAR)
                }

                is FloatArray -> {
                    createArrayValue(
                        when (o.size) {
                            0 -> {
                                emptyList()
                            }

                            1 -> {
                                listOf(o[0])
                            }

                            else -> {
                                o.toList()
                            }
                        }, module, PrimitiveType.FLOAT)
                }

                is DoubleArray -> {
                    createArrayValue(
                        when (o.size) {
                            0 -> {
                                emptyList()
                            }

                            1 -> {
                                listOf(o[0])
                            }

                            else -> {
                                o.toList()
                            }
                        }, module, PrimitiveType.DOUBLE)
                }

                is BooleanArray -> {
                    createArrayValue(
                        when (o.size) {
                            0 -> {
                                emptyList()
                            }

                            1 -> {
                                listOf(o[0])
                            }

                            else -> {
                                o.toList()
                            }
                        }, module, PrimitiveType.BOOLEAN)
                }

                // null must be matched explicitly because the is-checks above never match it;
                // without this branch null would fall to else and yield no constant.
                null -> {
                    NullValue()
                }

                else -> null
            }
        }

        // Forwards the three producers to ViewModelLazy, whose constructor takes the factory
        // before the extras; the ViewModel is created from the store and factory on the first
        // value access, and that instance is returned afterwards.
        @JvmStatic
        fun <VM : ViewModel> createViewModelLazy(
            fragment: Fragment,
            viewModelClass: KClass<VM>,
            storeProducer: () -> ViewModelStore,
            extrasProducer: () -> CreationExtras,
            factoryProducer: () -> ViewModelProvider.Factory
        ): ViewModelLazy<VM> {
            return ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        }

        // Priority 3 is Log.DEBUG; the format is applied only after isLoggable passes, so disabled
        // tags skip the formatting work.
        @JvmStatic
        fun logDebugFormatted(arg: Any?, tag: String, format: String) {
            val tag2 = buildLogTag(tag)
            if (Log.isLoggable(tag2, 3)) {
                Log.d(tag2, String.format(format, arg))
            }
        }

        // Depth-first: children are removed before their directory, and every child is attempted
        // even after an earlier failure. A null listFiles result returns false at once, with
        // nothing deleted.
        @JvmStatic
        fun deleteRecursively(directory: File): Boolean {
            if (directory.isDirectory) {
                val files = directory.listFiles() ?: return false
                var deleted = true
                for (file in files) {
                    if (!deleteRecursively(file) || !deleted) {
                        deleted = false
                    }
                }
                // The && deleted part makes the result false when any child failed, even if this
                // delete succeeds.
                return directory.delete() && deleted
            } else {
                directory.delete()
                return true
            }
        }

        // Priority 6 is Log.ERROR; the throwable's stack trace goes into the same entry.
        @JvmStatic
        fun logError(tag: String, message: String?, throwable: Exception?) {
            val tag2 = buildLogTag(tag)
            if (Log.isLoggable(tag2, 6)) {
                Log.e(tag2, message, throwable)
            }
        }

        // The tag is "TRuntime." plus the name. Below API 26 it is cut to 23 characters, the
        // tag-length limit Log.isLoggable enforces on those releases: a 20-character name gives 29
        // characters, cut to 23.
        @JvmStatic
        fun buildLogTag(className: String): String {
            return if (Build.VERSION.SDK_INT >= 26) {
                "TRuntime.$className"
            } else {
                "TRuntime.$className".let { tag ->
                    if (tag.length > 23) tag.substring(0, 23) else tag
                }
            }
        }

        // Brand values that checkBoxStructure accepts in an ftyp box, compared as whole 32-bit
        // words.
        @JvmField
        val knownBoxTypes = intArrayOf(1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686)

        // Reflection cache: once isTagEnabledMethod is set, isTraceEnabled skips Trace.isEnabled
        // and calls isTagEnabled with this tag on every later call.
        @JvmField
        var traceTagApp: Long = 0

        @JvmField
        var isTagEnabledMethod: Method? = null

        // Trace.isEnabled is tried first while nothing is cached. If that method or class is
        // missing, TRACE_TAG_APP and isTagEnabled are looked up by reflection once and reused.
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            try {
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
                // Trace.isEnabled is unavailable; fall back to reflection below.
            } catch (e: NoClassDefFoundError) {
            }
            var valueTrace = false
            try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod =
                        Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                valueTrace = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // Exceptions thrown inside isTagEnabled surface unwrapped if unchecked, or wrapped
                // in RuntimeException otherwise; lookup failures are only logged and report false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            }
            return valueTrace
        }

        @JvmField
        val sharedLock = od0(14)

        // Each call builds a new IO-dispatched scope; SupervisorJob keeps one failed child
        // coroutine from cancelling the scope's others. The delegate gets the name and
        // DefaultMigrations.INSTANCE as its migrations.
        @JvmStatic
        fun createDataStore(name: String): PreferenceDataStoreDelegate {
            val produceMigrations = DefaultMigrations.INSTANCE
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return PreferenceDataStoreDelegate(name, produceMigrations, scope)
        }

        // This and the next two helpers only forward to DrawableTintHelper.
        @JvmStatic
        fun setDrawableTint(drawable: Drawable, color: Int) {
            DrawableTintHelper.setTint(drawable, color)
        }

        @JvmStatic
        fun setDrawableTintList(drawable: Drawable, colorStateList: ColorStateList?) {
            DrawableTintHelper.setTintList(drawable, colorStateList)
        }

        @JvmStatic
        fun setDrawableTintMode(drawable: Drawable, mode: PorterDuff.Mode?) {
            DrawableTintHelper.setTintMode(drawable, mode)
        }

        // Reads attr from the Animation_Activity style resource; -1 is returned when it yields no
        // resource. The array must be recycled, so the id is copied out first.
        @JvmStatic
        fun getResourceIdFromAttr(context: Context, attr: Int): Int {
            val typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = typedArray.getResourceId(0, -1)
            typedArray.recycle()
            return resourceId
        }

        // Channels come out as 0-255 integers and alpha as a fraction: 0x80FF0000 has alpha 128,
        // giving 128/255, about 0.502, in the fourth field.
        @JvmStatic
        fun colorToRgbaString(color: Int): String {
            val intValue = 255
            return StringFormatter.format(
                "rgba(%d,%d,%d,%.3f)", Color.red(color),
                Color.green(color), Color.blue(color),
                (Color.alpha(color).toDouble() / intValue.toDouble())
            )
        }

        // Shared zero-length array; having no elements, it cannot be altered by callers.
        @JvmField
        val emptyBytes = ByteArray(0)

        @JvmField
        val cachedHolder = FlurryTask(13)

        @JvmStatic
        fun createWrapper(source: a21): v11 {
            return v11(source)
        }

        // Walks the leading boxes of an MP4-style stream and checks the ftyp brands.
        @JvmStatic
        @Throws(IOException::class)
        fun checkBoxStructure(inputStream: o0_2, fragmented: Boolean, acceptHeic: Boolean): Boolean {
            // An inputLength of -1 is treated as unknown. The scan window is the length when at
            // most 4096, else 4096: 1000 for a 1000-byte input, 4096 for an unknown one.
            val inputLength: Long = inputStream.j()
            val searchLimit: Long = if (inputLength != -1L && inputLength <= 4096L) inputLength else 4096L
            val buffer = fw0(64)
            var bytesToSearch = searchLimit.toInt()
            var bytesSearched = 0
            var foundSupportedBox = false
            var isFragmented = false
            // bytesSearched counts header and skipped body bytes; bytesToSearch is the window,
            // which only a moov box widens.
            while (bytesSearched < bytesToSearch) {
                buffer.f(8)
                if (!inputStream.G(buffer.a, 0, 8, true)) {
                    break
                }
                var readUnsignedInt: Long = buffer.B()
                val pt = buffer.p()
                var headerSize = 8
                // A size of 1 makes the header 16 bytes with a wider size taken after it. A size
                // of 0 is turned into the box length from endPosition when that is known;
                // otherwise it stays 0 and fails the next check.
                if (readUnsignedInt == 1L) {
                    inputStream.I(buffer.a, 8, 8)
                    headerSize = 16
                    buffer.h(16)
                    readUnsignedInt = buffer.A()
                } else if (readUnsignedInt == 0L) {
                    val endPosition = inputStream.j()
                    if (endPosition != -1L) {
                        readUnsignedInt = endPosition - inputStream.c() + 8L
                    }
                }
                // A size smaller than its own header cannot be valid, so the stream is rejected
                // outright.
                if (readUnsignedInt < headerSize.toLong()) {
                    return false
                }
                bytesSearched += headerSize
                // 'moov'
                if (pt == 1836019574) {
                    // The moov body is not skipped: the window grows by the box size, capped at
                    // inputLength, and the loop walks its children. With window 4096, moov size
                    // 10000 and input 8000, 14096 is capped to 8000.
                    bytesToSearch += readUnsignedInt.toInt()
                    if (inputLength != -1L && bytesToSearch > inputLength) {
                        bytesToSearch = inputLength.toInt()
                    }
                    continue
                }
                // 'moof' or 'mvex'
                if (pt == 1836019558 || pt == 1836475768) {
                    isFragmented = true
                    break
                }
                // 'mdat'
                if (pt == 1835295092) {
                    foundSupportedBox = true
                }
                // The scan stops when this box's body reaches the window end: with bytesSearched
                // 40 after the header, a 100-byte box and window 120, 40 + 100 - 8 = 132 >= 120
                // ends it.
                if (bytesSearched + readUnsignedInt - headerSize >= bytesToSearch) {
                    break
                }
                val boxDataSize = (readUnsignedInt - headerSize).toInt()
                bytesSearched += boxDataSize
                // 'ftyp'
                if (pt == 1718909296) {
                    // An ftyp body needs at least 8 bytes and is checked in 4-byte words, skipping
                    // word 1, the minor-version slot in the ftyp layout. A 24-byte box gives a
                    // 16-byte body, so words 0, 2 and 3 are compared.
                    if (boxDataSize < 8) {
                        return false
                    }
                    buffer.f(boxDataSize)
                    inputStream.I(buffer.a, 0, boxDataSize)
                    for (i6 in 0 until (boxDataSize shr 2)) {
                        if (i6 == 1) {
                            buffer.j(4)
                            continue
                        }
                        val brand = buffer.p()
                        // '3gp' prefix, 'heic' when accepted, or one of the known brands
                        if (brand ushr 8 == 3368816 || (brand == 1751476579 && acceptHeic) || brand in knownBoxTypes) {
                            foundSupportedBox = true
                            break
                        }
                    }
                    // Once an ftyp is seen, a body with no accepted brand rejects the stream
                    // unless an earlier mdat already set the flag.
                    if (!foundSupportedBox) {
                        return false
                    }
                } else if (boxDataSize != 0) {
                    // Other non-empty bodies are handed to inputStream.B by size before the next
                    // header.
                    inputStream.B(boxDataSize)
                }
            }
            // The caller's fragmented flag must match what the scan saw. A moof or mvex gives true
            // only when fragmented is true, and their absence gives true only when it is false.
            // Both cases also need a supported brand or an mdat.
            return foundSupportedBox && fragmented == isFragmented
        }
    }

    /**
     * Subclasses turn a Request plus its parameter map into a Response and may throw IOException.
     */
    @Throws(IOException::class)
    abstract fun createResponse(request: Request, params: Map<*, *>): Response
}
