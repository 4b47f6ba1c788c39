/*
 * Packs many unrelated one-argument callbacks into a single function class, choosing the behaviour
 * by an integer fixed at construction. A call to invoke casts its argument to the type that kind
 * expects and returns that branch's result. Some kinds read or execute SQLite objects, others
 * format preference entries or bytes, set a remote-config fetch interval, or build adapters and
 * descriptors from a Class or Method. Passing an argument of the wrong type for the kind throws
 * ClassCastException.
 */
package app.datastore

import adapter.AdapterLookup
import adapter.SongAdapter2
import adapter.TabColorListener
import kotlin.reflect.KType as ViewAdapter
import android.content.Context
import android.view.View
import androidx.lifecycle.w0_2
import com.elmeza.volume.booter.equalizer.data.model.entity.AppInstalled
import config.RemoteConfigSettingsBuilder
import factory.AdapterFactory
import kotlin.jvm.internal.Lambda as LambdaBase
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import androidx.datastore.preferences.core.Preferences.Key as PreferenceKey
import reflect.KClassMapper
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import util.EmptyLists
import util.HistoryViewHolder
import androidx.lifecycle.viewmodel.CreationExtras as InitializerScope

/**
 * The instance holds no state except kind, so the companion presets can be shared between callers.
 */
class LambdaDispatcher(val kind: Int) : LambdaBase<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each branch casts first, so a mismatch fails before any work is done; kinds with no branch,
     * including negatives and anything above 28, fall through to the class-descriptor case.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as Context
                EmptyLists.EMPTY
            }
            // Renders one preference entry as an indented line; for a key named volume holding 5
            // the result is "  volume = 5", while byte arrays are joined with ", " inside square
            // brackets.
            1 -> {
                val it = p1 as Map.Entry<*, *>
                val value = it.value
                val rendered = if (value is ByteArray) {
                    HistoryViewHolder.joinToString(value, ", ", "[", "]", null, 56)
                } else {
                    it.value.toString()
                }
                "  ${(it.key as PreferenceKey<*>).name} = $rendered"
            }
            2 -> {
                val it = p1 as InitializerScope
                w0_2()
            }
            // Kinds 3 to 8 have no companion preset and return values straight from the
            // SupportSQLite API, such as the new row ID from executeInsert or the affected-row
            // count from executeUpdateDelete.
            3 -> (p1 as SqlDatabase).attachedDbs
            4 -> (p1 as SqlDatabase).isDatabaseIntegrityOk
            5 -> (p1 as SqlDatabase).path
            6 -> {
                val it = p1 as SqlDatabase
                null
            }
            7 -> (p1 as SqlStatement).executeInsert()
            8 -> (p1 as SqlStatement).executeUpdateDelete()
            9 -> {
                val it = p1 as AppInstalled
                Unit
            }
            10 -> {
                val it = (p1 as Number).toInt()
                Unit
            }
            11 -> {
                val it = p1 as Boolean
                Unit
            }
            12 -> {
                val it = p1 as View
                handleView(it)
                Unit
            }
            13 -> {
                val it = p1 as View
                handleView(it)
                Unit
            }
            14 -> {
                val it = p1 as Boolean
                Unit
            }
            15 -> {
                val it = p1 as Boolean
                Unit
            }
            16 -> {
                val it = p1 as Boolean
                Unit
            }
            17 -> {
                val it = p1 as Boolean
                Unit
            }
            18 -> {
                val it = p1 as Boolean
                Unit
            }
            19 -> {
                val it = p1 as View
                handleView(it)
                Unit
            }
            20 -> {
                val it = p1 as View
                handleView(it)
                Unit
            }
            // The number is narrowed to a byte, and the format prints its unsigned two-digit hex
            // form, so 10 gives "0a", 255 gives "ff" and 300 wraps to 44, giving "2c".
            21 -> java.lang.String.format("%02x", (p1 as Number).toByte())
            22 -> {
                val builder = p1 as RemoteConfigSettingsBuilder
                // Sets the minimum fetch interval to one hour and returns Unit, so callers use
                // this only for its effect on the builder.
                builder.fetchIntervalSeconds = 3600L
                Unit
            }
            // Kinds 23 and 25 share createAdapter, which branches on kind again to choose the
            // nullable flag.
            23 -> createAdapter(p1 as Class<*>)
            24 -> {
                val it = p1 as Class<*>
                // Returns a new, empty map on each call, so every class passed in gets its own
                // cache.
                ConcurrentHashMap<Any, Any>()
            }
            25 -> createAdapter(p1 as Class<*>)
            26 -> {
                val it = p1 as Class<*>
                SongAdapter2(it)
            }
            27 -> {
                val it = p1 as Class<*>
                TabColorListener(it)
            }
            28 -> {
                val it = p1 as Method
                // Describes the method's return type, while the fallback branch describes the
                // class it is given.
                KClassMapper.descriptorOf(it.returnType)
            }
            else -> {
                val it = p1 as Class<*>
                KClassMapper.descriptorOf(it)
            }
        }
    }

    fun handleView(view: View) {}

    // Kind 23 builds the non-nullable variant, every other kind the nullable one.
    fun createAdapter(clazz: Class<*>): ViewAdapter {
        return when (kind) {
            23 -> AdapterFactory.create(
                AdapterLookup.adapterFor(clazz),
                EmptyLists.EMPTY,
                false,
                EmptyLists.EMPTY
            )
            else -> AdapterFactory.create(
                AdapterLookup.adapterFor(clazz),
                EmptyLists.EMPTY,
                true,
                EmptyLists.EMPTY
            )
        }
    }

    /**
     * Named presets for the kinds callers reuse; each is a single shared instance.
     */
    companion object {
        @JvmField val attachContext = LambdaDispatcher(0)
        @JvmField val formatEntry = LambdaDispatcher(1)
        @JvmField val newViewModel = LambdaDispatcher(2)
        @JvmField val ignoreAppInstalled = LambdaDispatcher(9)
        @JvmField val ignoreInt = LambdaDispatcher(10)
        @JvmField val ignoreBoolean = LambdaDispatcher(11)
        @JvmField val hideView = LambdaDispatcher(12)
        @JvmField val showView = LambdaDispatcher(13)
        @JvmField val onBooleanChanged = LambdaDispatcher(14)
        @JvmField val onFlagSetA = LambdaDispatcher(15)
        @JvmField val onFlagSetB = LambdaDispatcher(16)
        @JvmField val onFlagSetC = LambdaDispatcher(17)
        @JvmField val onFlagSetD = LambdaDispatcher(18)
        @JvmField val hideViewCallback = LambdaDispatcher(19)
        @JvmField val showViewCallback = LambdaDispatcher(20)
        @JvmField val formatHexByte = LambdaDispatcher(21)
        @JvmField val configureRemoteFetch = LambdaDispatcher(22)
        @JvmField val reflectiveDefaultFactory = LambdaDispatcher(23)
        @JvmField val newConcurrentCache = LambdaDispatcher(24)
        @JvmField val reflectiveDeferredFactory = LambdaDispatcher(25)
        @JvmField val newClassFactory = LambdaDispatcher(26)
        @JvmField val newRuntimeFactory = LambdaDispatcher(27)
        @JvmField val methodReturnClass = LambdaDispatcher(28)
        /**
         * Kind 29 has no branch of its own and is served by the else branch of invoke.
         */
        @JvmField val javaClassOf = LambdaDispatcher(29)
    }
}
