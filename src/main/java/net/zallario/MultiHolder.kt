/*
 * MultiHolder works as a tagged holder: each constructor sets kind and fills the untyped target
 * and payload slots, and each interface method casts those slots back to the types that one
 * constructor stored. Calling a method on an instance built for another kind therefore fails with
 * ClassCastException, because most methods never check kind. Typical pairings are a KeyPool with a
 * bitmap strategy, a File with a serializer, a SizedCache with a pool of digest holders, a Rect
 * with a ViewPager, and two TreeMaps of operations. The companion object holds static helpers for
 * writing a tag file, decoding animated images and describing bitmap sizes.
 */
package net.zallario

import analytics.AnalyticsListener
import android.app.Activity
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsetsAnimation
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import assetpack.ContextProvider
import assetpack.PackService
import assetpack.PackSession
import assetpack.ResultSource
import assetpack.SessionManager
import com.dropbox.core.oauth.DbxCredential as Credential
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import bitmappool.PoolStrategy
import bitmappool.SizeConfigKey
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigResponse
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem
import com.google.android.ads.mediationtestsuite.dataobjects.Network
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import decode.DecodeListener
import digest.DigestHolder
import events.EventSubscriber
import factory.PoolFactory
import fileutil.FileUtils
import androidx.core.graphics.Insets as InsetValues
import app.concurrent.ExceptionHandler
import com.dropbox.core.DbxRequestConfig as RequestConfig
import imageload.CacheKey
import imageload.DecodeOptions
import imageload.StreamDecoder
import imageload.StreamReader
import inject.ResultProvider
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsData
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.TreeMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import keys.KeyFormat
import kotlin.coroutines.CoroutineContext
import labels.LabelFormatter
import media.BufferedStream
import media.DrawableHolder
import observers.SourceObserver
import org.json.JSONException
import org.json.JSONObject
import pool.KeyPool
import pools.ObjectPool
import responses.ResponseListener
import runtime.DispatcherHolder
import runtime.StatusRules
import scope.Scope
import serial.SerializerConfig
import serializers.SerializerAdapter
import source.DataSource
import binding.ActivityBinding
import support.Checks
import support.Require
import tasks.ProvidedCheck
import tasks.TaskRunner
import text.TextUtil
import util.CommonUtils
import util.SizedCache
import androidx.core.view.WindowInsetsCompat.Builder as InsetsBuilder
import work.CallbackTask
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import net.zallario.FileNameFilter as StoredFileFilter

/**
 * Multi-purpose holder whose [target] and [payload] slots are interpreted according to [kind].
 */
class MultiHolder :
    OnApplyWindowInsetsListener,
    LabelFormatter,
    StreamDecoder,
    PoolStrategy,
    ResponseListener,
    AnalyticsListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    com.google.android.gms.internal.measurement.c0_2,
    ResultSource,
    ResultProvider,
    SuccessContinuation<Any?, Any?> {

    /**
     * Only getResult and toString branch on this value; every other method trusts the caller to
     * pair the instance with the right kind.
     */
    public var kind: Int = 0
    /**
     * Exposed as a plain Java field, so Java callers can overwrite it without going through a
     * constructor, and the casts elsewhere then depend on what they stored.
     */
    @JvmField var target: Any? = null
    @JvmField var payload: Any? = null

    /**
     * Delegates with kind 7 and leaves both slots null; the second delegated argument is
     * discarded.
     */
    public constructor() : this(7, 0) {
    }

    /**
     * iValue is not stored, so only kind is set and both slots stay null.
     */
    constructor(i: Int, iValue: Int) {
        kind = i
    }

    /**
     * The argument is not kept; the instance carries kind 5 with empty slots.
     */
    constructor(o1: com.google.android.gms.internal.play_billing.o1_2) {
        kind = 5
    }

    /**
     * The position of the Int parameter tells this overload apart from the next one, and both keep
     * the caller's kind unchanged; this is the way to build kinds that no dedicated constructor
     * sets, such as 26 for getResult.
     */
    constructor(obj: Any?, i: Int, objPayload: Any?) {
        kind = i
        target = obj
        payload = objPayload
    }

    constructor(objPayload: Any?, obj: Any?, i: Int) {
        kind = i
        payload = objPayload
        target = obj
    }

    /**
     * For kind 13, target keeps the coroutine context and payload an ActivityBinding built from a
     * new RequestConfig for str together with the credential.
     */
    constructor(obj: Credential, str: String, obj2: CoroutineContext) {
        kind = 13
        target = obj2
        payload = ActivityBinding(RequestConfig(str), obj)
    }

    /**
     * For kind 20, payload is the object that toString names, and target starts as an empty list
     * that addParam fills. Require.notNull runs before payload is stored.
     */
    constructor(obj: Any?) {
        kind = 20
        Require.notNull(obj)
        payload = obj
        target = ArrayList<Any>()
    }

    /**
     * getString throws JSONException when rentalPeriod is absent, while optString returns an empty
     * string for a missing expiration, which is stored as null. For example, {"rentalPeriod":"x"}
     * gives target "x" and payload null.
     */
    @Throws(JSONException::class)
    constructor(rental: JSONObject) {
        this.kind = 6
        target = rental.getString("rentalPeriod")
        val expiration = rental.optString("rentalExpirationPeriod")
        payload = if (!expiration.isEmpty()) expiration else null
    }

    /**
     * Kinds without a branch fall into else, which has a process-wide side effect, so
     * MultiHolder(0) or MultiHolder(7) also replaces the global uncaught exception handler.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            10 -> {
                // For kind 10, the key pool and strategy are shared by onBitmapReady,
                // createBitmap, removeLast and toString.
                target = KeyPool(0)
                payload = com.google.android.gms.internal.measurement.l4_2(9, null)
            }

            11 -> {
                // For kind 11, the cache is built with 1000L, and payload is what
                // getOrComputeDigest reads back as an ObjectPool of digest holders.
                target = SizedCache(1000L)
                payload = com.bumptech.glide.e_2.B(10, PoolFactory(this, 14))
            }

            18 -> {
                // For kind 18, a concurrent map plus a counter starting at zero; none of this
                // class's methods read them.
                payload = ConcurrentHashMap<Any, Any>()
                target = AtomicInteger(0)
            }

            22 -> {
                // For kind 22, evaluateEntries walks both maps in ascending key order, target
                // first and then payload.
                target = TreeMap<Any, Any>()
                payload = TreeMap<Any, Any>()
            }

            14 -> {
                // The set contains both null and the literal text "null", so membership tests
                // cover both, and it is wrapped as unmodifiable, so add or remove on it throws.
                val unmodifiableSet = Collections.unmodifiableSet(
                    HashSet<String?>().apply {
                        add("")
                        add(null)
                        add("null")
                        add("9774d56d682e549c")
                        add("dead00beef")
                    }
                )
                target = ""
                payload = unmodifiableSet as Any
            }

            // For kind 17 both slots are deliberately left null.
            17 -> {
            }

            else -> {
                payload = WeakHashMap<Any, Any?>()
                // The current default handler must be read before it is replaced, or it would be
                // lost; target keeps it, and the new ExceptionHandler receives this instance.
                target = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler(this))
            }
        }
    }

    /**
     * For kind 4, the observer is given both this holder and the same source stored in target.
     */
    constructor(source: DataSource) {
        kind = 4
        target = source
        payload = SourceObserver(this, source, 3)
    }

    /**
     * For kind 15, writeToFile, readFromFile and deleteFile all use this file, and payload is read
     * back as the Serializer for the first two.
     */
    constructor(file: File, str: String, i: Int, codec: Codec) {
        kind = 15
        target = file
        payload = SerializerAdapter(SerializerConfig(str, i, codec, 3))
    }

    /**
     * Supplies the IO dispatcher as the coroutine context for the three-argument kind 13
     * constructor.
     */
    constructor(credential: Credential, str: String) : this(credential, str, DispatcherHolder.io) {
        kind = 13
    }

    /**
     * For kind 2, both bounds are converted to compat insets, lower in target and upper in
     * payload, which toString prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 2
        target = InsetValues.toCompatInsets(bounds.getLowerBound())
        payload = InsetValues.toCompatInsets(bounds.getUpperBound())
    }

    /**
     * For kind 3, the Rect is a scratch buffer that onApplyWindowInsets overwrites on every pass.
     */
    constructor(pager: ViewPager) {
        kind = 3
        payload = pager
        target = Rect()
    }

    /**
     * Reuses a pooled key filled with the bitmap's own width, height and config, then hands the
     * key and the bitmap to the kind 10 strategy.
     */
    override fun onBitmapReady(bitmap: Bitmap) {
        val keyPool = target as KeyPool
        val width = bitmap.width
        val height = bitmap.height
        val config = bitmap.config
        val keyObj = keyPool.obtain() as SizeConfigKey
        keyObj.width = width
        keyObj.height = height
        keyObj.config = config
        val strategy = payload as com.google.android.gms.internal.measurement.l4_2
        strategy.n(keyObj, bitmap)
    }

    /**
     * Kind 26 answers a finished flag from a session bundle; every other kind builds and returns a
     * PackService from two providers.
     */
    override fun getResult(): Any? {
        if (this.kind == 26) {
            val manager = target as SessionManager
            val bundle = payload as Bundle
            val sessionId = bundle.getInt("session_id")
            val finished: Boolean
            // A session id of 0, or one the manager does not track, counts as finished.
            if (sessionId == 0) {
                finished = true
            } else {
                val sessions = manager.sessions
                if (!sessions.containsKey(sessionId)) {
                    finished = true
                } else {
                    val sessionObj = sessions.get(sessionId) as PackSession
                    // A stored status of 6 always reports not finished, whatever the bundle says.
                    if (sessionObj.state.status == 6) {
                        finished = false
                    } else {
                        val status = bundle.getInt(KeyFormat.key("status", SessionManager.packNameOf(bundle)))
                        // The reported status is looked up under a key derived from the pack name
                        // in the bundle. If canTransition from the stored status to the reported
                        // one is true, the result is false (not finished).
                        finished = !StatusRules.canTransition(sessionObj.state.status, status)
                    }
                }
            }
            return finished
        }

        // Both service components in the app's own package are enabled before ProvidedCheck.verify
        // runs and the object is returned.
        val result = (target as ResultProvider).getResult()
        val context = (payload as ContextProvider).provideContext()
        val stateObj = result as PackService
        Checks.enableComponent(
            context.getPackageManager(),
            ComponentName(
                context.getPackageName(),
                "com.google.android.play.core.assetpacks.AssetPackExtractionService"
            )
        )
        Checks.enableComponent(
            context.getPackageManager(),
            ComponentName(
                context.getPackageName(),
                "com.google.android.play.core.assetpacks.ExtractionForegroundService"
            )
        )
        ProvidedCheck.verify(stateObj)
        return stateObj
    }

    /**
     * target is the format pattern. For example, "%d items" with 3 gives "3 items", with digits
     * following the device's default locale.
     */
    override fun formatMessage(i: Int): String {
        return String.format(Locale.getDefault(), target as String, i)
    }

    /**
     * Fills a pooled key just as onBitmapReady does and returns whatever the strategy gives for
     * it, which may be null.
     */
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        val keyObj = (target as KeyPool).obtain() as SizeConfigKey
        keyObj.width = width
        keyObj.height = height
        keyObj.config = config
        return (payload as com.google.android.gms.internal.measurement.l4_2).h(keyObj) as Bitmap?
    }

    override fun getBitmapKey(width: Int, height: Int, config: Bitmap.Config?): String {
        return describeBitmap(width, height, config)
    }

    /**
     * Binds the provider under the name held in payload inside the scope held in target, and
     * returns that same scope so calls can be chained.
     */
    override fun f(provider: com.google.android.gms.internal.measurement.n_2): Scope {
        val scope = target as Scope
        val variableName = payload as String
        scope.define(variableName, provider)
        return target as Scope
    }

    /**
     * If the data store or the parsed items are null, nothing is forwarded and the payload
     * listener is never called.
     */
    override fun onConfigLoaded(obj: Any?) {
        val configurationItems = com.google.android.ads.mediationtestsuite.utils.k_2.b(obj as JSONObject)
        val networkAdapterDataStore = com.google.android.ads.mediationtestsuite.utils.i_2.e
        if (networkAdapterDataStore != null && configurationItems != null) {
            val context = com.google.android.ads.mediationtestsuite.utils.i_2.a()
            val networks = networkAdapterDataStore.b()
            com.google.android.ads.mediationtestsuite.utils.f_2.c(context)
            for (item in configurationItems as ArrayList<ConfigurationItem>) {
                for (config in item.g() as List<NetworkConfig>) {
                    // Networks are matched by equals through indexOf. A config whose network is
                    // not in the list is still linked to its item, but no network receives it.
                    val index = networks.indexOf(config.e().f())
                    if (index >= 0) {
                        (networks[index] as Network).a(config)
                    }
                    config.H(item)
                }
            }
            val configResponse = ConfigResponse(configurationItems, networkAdapterDataStore.b())
            val responseContext = com.google.android.ads.mediationtestsuite.utils.i_2.a()
            // The test-device flag is written to shared preferences only when the tracked id
            // equals the id held in target; a null tracked id never matches.
            val requestId = target as String?
            val isTestDevice = configResponse.b()
            com.google.android.ads.mediationtestsuite.utils.f_2.c(responseContext)
            val trackedId = com.google.android.ads.mediationtestsuite.utils.f_2.b()
            if (trackedId != null && trackedId == requestId) {
                val prefs = com.google.android.ads.mediationtestsuite.utils.i_2.a()
                    .getSharedPreferences("com.google.android.gms.ads.SHARED_PREFS", 0)
                val editor = prefs.edit()
                editor.putBoolean("com.google.android.gms.ads.TEST_DEVICE", isTestDevice)
                editor.apply()
            }
            // The listener receives the newly built ConfigResponse, not the raw JSON that came in.
            val dataListener = payload as ResponseListener
            dataListener.onConfigLoaded(configResponse)
        }
    }

    @Throws(IOException::class)
    override fun decodeStream(reader: StreamReader): Int {
        var inputStream: BufferedStream? = null
        try {
            // The descriptor's stream is wrapped with the array pool from payload, and the same
            // pool is passed to the reader.
            inputStream = BufferedStream(
                FileInputStream((target as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor),
                payload as ByteArrayPool
            )
            return reader.read(inputStream, payload as ByteArrayPool)
        } finally {
            // The buffered stream is released and the descriptor rewound again even when reading
            // throws, so the next decoder starts from offset zero.
            inputStream?.release()
            (target as ParcelFileDescriptorRewinder).rewindAndGet()
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // The pager's default handling runs first; if it consumes the insets, the children are
        // never dispatched.
        val insetsCompat = ViewCompat.onApplyWindowInsets(view, insets)
        if (insetsCompat.isConsumed) return insetsCompat
        val paddings = target as Rect
        // The rect is seeded with the pager's own insets so that each child can only lower each
        // side.
        paddings.left = insetsCompat.systemWindowInsetLeft
        paddings.top = insetsCompat.systemWindowInsetTop
        paddings.right = insetsCompat.systemWindowInsetRight
        paddings.bottom = insetsCompat.systemWindowInsetBottom
        val pager = payload as ViewPager
        val childCount = pager.childCount
        // Keep the smallest inset consumed by any page.
        for (i in 0 until childCount) {
            // Each child gets the same insets, not the previous child's result. For example, with
            // a pager top of 80 and children reporting 0 and 80, the top ends at 0.
            val childInsets = ViewCompat.dispatchApplyWindowInsets((payload as ViewPager).getChildAt(i), insetsCompat)
            paddings.left = Math.min(childInsets.systemWindowInsetLeft, paddings.left)
            paddings.top = Math.min(childInsets.systemWindowInsetTop, paddings.top)
            paddings.right = Math.min(childInsets.systemWindowInsetRight, paddings.right)
            paddings.bottom = Math.min(childInsets.systemWindowInsetBottom, paddings.bottom)
        }
        val updatedLeft = paddings.left
        val updatedTop = paddings.top
        val updatedRight = paddings.right
        val updatedBottom = paddings.bottom
        // Only the system window insets are replaced; everything else is copied from the pager's
        // result.
        val builder = InsetsBuilder(insetsCompat)
        val systemInsets = InsetValues.of(updatedLeft, updatedTop, updatedRight, updatedBottom)
        builder.setSystemWindowInsets(systemInsets)
        return builder.build()
    }

    override fun getBitmapSize(bitmap: Bitmap): Int {
        return CommonUtils.bitmapByteSize(bitmap)
    }

    override fun getBitmapDescription(bitmap: Bitmap): String {
        return describeBitmap(bitmap.width, bitmap.height, bitmap.config)
    }

    /**
     * Requires kind 15. Any Exception from creating the directory, opening the file or serializing
     * marks an error, and the file is then deleted so no partial content remains; other Throwables
     * are rethrown after the stream is passed to d_2.c.
     */
    fun writeToFile(obj: Any?) {
        val file = target as File
        var fileOutputStream: FileOutputStream? = null
        var error = false
        try {
            if (!FileUtils.ensureParentDir(file)) throw IOException("Cannot create parent directory!")
            fileOutputStream = FileOutputStream(file)
            val serializer = payload as Serializer
            serializer.write(fileOutputStream, obj)
        } catch (e: Exception) {
            file.getName()
            Log.getStackTraceString(e)
            error = true
        } catch (th: Throwable) {
            com.bumptech.glide.d_2.c(fileOutputStream)
            throw th
        }
        com.bumptech.glide.d_2.c(fileOutputStream)
        if (error) {
            file.getName()
            file.delete()
        }
    }

    /**
     * Returns null when there is no file, when it is missing, or when reading throws. In the last
     * case the file is also deleted, so the next call sees it as missing.
     */
    fun readFromFile(): Any? {
        if (target == null) return null
        val file = target as File
        if (!file.exists()) {
            file.getName()
            return null
        }
        var fileInputStream: FileInputStream? = null
        var existing: Any? = null
        var error = false
        try {
            fileInputStream = FileInputStream(target as File)
            val deserializer = payload as Serializer
            existing = deserializer.read(fileInputStream)
        } catch (e: Exception) {
            file.getName()
            Log.getStackTraceString(e)
            error = true
        } catch (th: Throwable) {
            com.bumptech.glide.d_2.c(fileInputStream)
            throw th
        }
        com.bumptech.glide.d_2.c(fileInputStream)
        if (error) {
            file.getName()
            file.delete()
        }
        return existing
    }

    /**
     * Appends a "name=value" entry for kind 20. A null value becomes "null", and the entries
     * appear in insertion order in toString.
     */
    fun addParam(value: Any?, name: String) {
        val param = TextUtil.concat(name, "=", value.toString())
        val paramList = target as MutableList<String?>
        paramList.add(param)
    }

    /**
     * Shows the loaded form over the activity held in target, with the dismiss listener held in
     * payload.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        val activity = target as Activity
        val listener = payload as ConsentForm.OnConsentFormDismissedListener
        consentForm.show(activity, listener)
    }

    fun readStoredString(): String? {
        val context = AppContextHolder.context
        var result: String? = null
        // A missing files directory, no file matching the filter, or a missing stream path all
        // give null.
        val filesDirectory = context.filesDir ?: return null
        val files = filesDirectory.list(StoredFileFilter(this, 0))
        if (files != null && files.size != 0) {
            // Only the first name returned by list is read, and File.list makes no ordering
            // promise when several files match.
            val fileName = files[0]
            val fileObj = AppContextHolder.context.getFileStreamPath(fileName)
            if (fileObj == null || !fileObj.exists()) return null

            var inputStream: DataInputStream? = null
            try {
                inputStream = DataInputStream(FileInputStream(fileObj))
                // Only files with header 46586 and version 2 are read.
                if (46586 == inputStream.readUnsignedShort() && 2 == inputStream.readUnsignedShort()) {
                    // The first UTF string is skipped, and the second is the one returned.
                    inputStream.readUTF()
                    result = inputStream.readUTF()
                }
            } catch (th: Throwable) {
                try {
                    Log.getStackTraceString(th)
                } catch (th1: Throwable) {
                    com.bumptech.glide.d_2.c(inputStream)
                    throw th1
                }
            }
            // On a read failure the stack trace is built and the method falls through with result
            // still null.
            com.bumptech.glide.d_2.c(inputStream)
            return result
        }
        return null
    }

    /**
     * Returns false when no file is held; otherwise the result of File.delete.
     */
    fun deleteFile(): Boolean {
        val file = target as File?
        file ?: return false
        return file.delete()
    }

    /**
     * Returns whatever the kind 10 strategy removes, which may be null.
     */
    override fun removeLast(): Bitmap? {
        return (payload as com.google.android.gms.internal.measurement.l4_2).o() as Bitmap?
    }

    /** Returns the hex-encoded digest of [key], caching the result. */
    fun getOrComputeDigest(key: CacheKey): String? {
        var digestValue: String? = null
        val cache = target as SizedCache
        // Lookups and inserts each hold the cache lock, but the digest is computed outside it. Two
        // threads that miss on the same key may both compute and store the same value.
        synchronized(cache) {
            val cachedMap = target as SizedCache
            digestValue = cachedMap.get(key) as String?
        }
        if (digestValue == null) {
            val digester = payload as ObjectPool
            // The pooled holder goes back to the pool in the finally block even if hashing throws.
            val poolBuffer = digester.acquire()
            Checks.checkNotNull(poolBuffer)
            val digestResult = poolBuffer as DigestHolder
            try {
                key.updateDiskCacheKey(digestResult.digest)
                val digest = digestResult.digest.digest()
                // The hex buffer is shared across all callers, so filling it and copying it into a
                // String both happen under its lock. String(hexBuffer) takes the whole buffer, so
                // its length must be exactly twice the digest length.
                synchronized(CommonUtils.hexBuffer) {
                    for (offset in digest.indices) {
                        // Masking turns a signed byte into 0..255. For example, byte 0xAB gives
                        // 171, so the digits at index 10 (171 ushr 4) and index 11 (171 and 15)
                        // are written.
                        val value = digest[offset].toInt() and 0xFF
                        val idx = offset * 2
                        var baseArray = CommonUtils.hexBuffer
                        var digitArray = CommonUtils.hexDigits
                        baseArray[idx] = digitArray[value ushr 4]
                        val secondIdx = offset * 2
                        baseArray = CommonUtils.hexBuffer
                        digitArray = CommonUtils.hexDigits
                        baseArray[secondIdx + 1] = digitArray[value and 0x0F]
                    }
                    digestValue = String(CommonUtils.hexBuffer)
                }
            } finally {
                val poolObj = payload as ObjectPool
                poolObj.release(poolBuffer)
            }
        }
        val cacheObj = target as SizedCache
        synchronized(cacheObj) {
            // The value is written back on both the hit and the miss path before being returned.
            val insertedValue = digestValue!!
            (target as SizedCache).put(key, insertedValue)
            return digestValue
        }
    }

    override fun then(o: Any?): Task<Any?> {
        val isSuccessful = o as Boolean?
        val dataCollector = payload as TaskRunner
        // Wraps the incoming Boolean, which may be null, in a CallbackTask with this holder and
        // the code 9, and submits it to the runner's executor.
        val voidTask = dataCollector.executor.submit(CallbackTask(this, 9, isSuccessful))
        return voidTask
    }

    /**
     * Only kinds 2, 10 and 20 get a custom text; all others use Object's default.
     */
    override fun toString(): String {
        return when (this.kind) {
            2 -> "Bounds{lower=${target as InsetValues} upper=${payload as InsetValues}}"
            10 -> "AttributeStrategy:\n  ${payload as com.google.android.gms.internal.measurement.l4_2}"
            20 -> {
                val builder = StringBuilder(100)
                // For example, a payload of class Foo with entries w=5 and h=2 prints "Foo{w=5,
                // h=2}".
                builder.append(payload!!::class.java.simpleName)
                builder.append('{')
                val paramList = target as List<*>
                val paramCount = paramList.size
                for (idx in 0 until paramCount) {
                    val param = paramList[idx] as String?
                    builder.append(param)
                    if (idx < paramCount - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}')
                builder.toString()
            }

            else -> super.toString()
        }
    }

    fun onMessageReceived(i: Int, bundle: Bundle) {
        val message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", i, bundle)
        // Level 2 is Log.VERBOSE, so the message is built on every call but logged only when
        // verbose logging is enabled for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        // Events without a name are dropped, and a missing params bundle is replaced by an empty
        // one.
        val eventName = bundle.getString("name") ?: return
        val paramsBundle = bundle.getBundle("params") ?: Bundle()
        val origin = paramsBundle.getString("_o")
        val targetListener: EventSubscriber?
        targetListener = if ("clx" == origin) {
            target as EventSubscriber?
        } else {
            payload as EventSubscriber?
        }
        targetListener?.onEvent(paramsBundle, eventName)
    }

    fun evaluateEntries(scope: Scope, entries: EvalFrame) {
        // One wrapper around entries is built and passed to every operation in both maps.
        val entry = v7_2(entries)
        val targetMap = target as TreeMap<Int, com.google.android.gms.internal.measurement.o_2>
        var iterator = targetMap.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // The state is cloned before each call so it can be put back after that operation
            // runs.
            val savedColor = (entries.state as com.google.android.gms.internal.measurement.c_2)
                .clone() as com.google.android.gms.internal.measurement.c_2
            val entryValue = (target as TreeMap<*, *>).get(key) as com.google.android.gms.internal.measurement.o_2
            val operation = entryValue.a(scope, Collections.singletonList(entry))
            val colorLevel = if (operation is com.google.android.gms.internal.measurement.g_2) {
                com.bumptech.glide.e_2.f0(operation.c())
            } else {
                -1
            }
            // Restore the state unless the result was a value other than 2.
            if (colorLevel == 2 || colorLevel == -1) {
                entries.state = savedColor
            }
        }

        // Operations in payload run after all target operations and get no state restore.
        val payloadIterator = (payload as TreeMap<*, *>).keys.iterator()
        while (payloadIterator.hasNext()) {
            val key = payloadIterator.next()
            val payloadEntry = (payload as TreeMap<*, *>).get(key) as com.google.android.gms.internal.measurement.o_2
            val payloadOp = payloadEntry.a(scope, Collections.singletonList(entry))
            if (payloadOp is com.google.android.gms.internal.measurement.g_2) {
                com.bumptech.glide.e_2.f0(payloadOp.c())
            }
        }
    }

    companion object {
        public var instance: MultiHolder? = null

        /**
         * Null or empty tags are ignored. Otherwise the file in the app's files directory is
         * rewritten with an int 1 followed by the UTF string, and any failure is swallowed after
         * the stream is passed to d_2.c.
         */
        @JvmStatic
        fun saveTag(str: String?) {
            if (TextUtils.isEmpty(str)) return
            val fileStreamPath = AppContextHolder.context.getFileStreamPath(".flurryb.")
            if (!FileUtils.ensureParentDir(fileStreamPath)) return

            var stream: DataOutputStream? = null
            try {
                stream = DataOutputStream(FileOutputStream(fileStreamPath))
                stream.writeInt(1)
                stream.writeUTF(str)
            } catch (th: Throwable) {
                try {
                    Log.getStackTraceString(th)
                } finally {
                    com.bumptech.glide.d_2.c(stream)
                }
                return
            }
            com.bumptech.glide.d_2.c(stream)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: DecodeOptions): DrawableHolder {
            // The listener receives the requested size and options. Any drawable that is not an
            // AnimatedImageDrawable is rejected with an IOException that includes its description.
            val drawable = ImageDecoder.decodeDrawable(source, DecodeListener(width, height, options))
            if (drawable is AnimatedImageDrawable) return DrawableHolder(drawable, 2)
            throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
        }

        @JvmStatic
        fun describeBitmap(width: Int, height: Int, config: Bitmap.Config?): String {
            // Shared by getBitmapKey and getBitmapDescription, so a bitmap's description and the
            // key for the same width, height and config use the same text.
            return android.support.v4.media.d_2.p("[", width, "x", height, "], ").append(config).toString()
        }
    }
}
