/*
 * Bundles many unrelated callback interfaces into one object: a constructor picks a numeric kind
 * and stores the matching collaborator in target. Most interface methods then cast target to the
 * type they need, so calling a method that does not fit the constructed kind throws
 * ClassCastException. The routes through this one class are image-loader factories, ad-activity
 * lifecycle forwarding, menu callbacks, an app set ID task continuation, remote-config reads and a
 * lottie network cache. The cache helpers form a chain: writeToCache names its file with
 * buildCacheFileName and places it in the folder returned by getNetworkCacheDir.
 */
package app.wrapper

import app.storage.AssetFetcherFactory
import app.storage.AssetLoader
import app.storage.HistoryAdapter
import app.storage.MenuAdapter
import app.storage.ModelLoader
import app.storage.ResourceLoader
import app.storage.SongAdapter2
import app.storage.UriFetcherFactory
import app.storage.UriModelLoader

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.Window

import androidx.appcompat.widget.a1_2

import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.manager.n_2
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig
import com.google.android.gms.common.j_2
import com.google.android.gms.internal.measurement.o0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import net.zallario.ConfirmDialog
import net.zallario.DialogMode
import net.zallario.Element
import net.zallario.ElementFactory
import net.zallario.WidgetListOwner

import remote.ConfigGetter

import media.ClientBundle
import media.EqualizerFragment

import style.AttributeReader

import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback

import billing.BillingResult
import billing.ProductDetailsResult

import app.query.QueueBuilder
import app.query.QueueBuilder29
import app.query.QueueBuilder30
import app.query.QueueBuilderBase
import app.query.TaskQueue

import org.json.JSONException

import provider.AppComponent
import provider.ApplicationProvider
import provider.WidgetSpanSizeLookup

import client.ClientWrapper
import dispatch.Dispatcher
import kotlinx.coroutines.CompletableDeferred as CompletableValue
import lazy.LazyValue
import lazy.LazyValues
import setup.Initializers
import config.RemoteConfigHolder
import appset.AppSetIdFetcher
import api.StatusException
import factory.InstanceFactory
import logging.LogEvent
import text.HashUtils
import app.concurrent.ViewHost

/**
 * Implements many small callback interfaces at once; [kind] selects the behaviour
 * and decides what [target] holds.
 */
class MultiWrapper(
    var target: Any?, val kind: Int
) :
    HistoryAdapter, LogEvent, AttributeReader, InstanceFactory, AssetFetcherFactory, ElementFactory,
    UriFetcherFactory, a1_2, n_2, AudienceNetworkActivityApi, Continuation<Any?, Any?>, MenuCallback,
    SongAdapter2, WidgetSpanSizeLookup {
    /**
     * Kind 6: target becomes a queue builder seeded with queue, picking the builder class for SDK
     * 30 and up, then 29, then the base one, for later use by buildQueue.
     */
    constructor(queue: TaskQueue) : this(
        null, 6
    ) {
        target = if (Build.VERSION.SDK_INT >= 30) QueueBuilder30(queue) else if (Build.VERSION.SDK_INT >= 29) QueueBuilder29(
            queue
        ) else QueueBuilder(queue)
    }

    /**
     * Kinds 8, 19, 23 and 26 get fixed targets. Every other kind falls through to an empty
     * SDK-matched queue builder, so buildQueue also works for unlisted kinds.
     */
    constructor(
        kind: Int
    ) : this(
        null, kind
    ) {
        if (kind == 8) {
            target = HashMap<Any?, Any?>()
        } else if (kind == 19) {
            // getRemoteLong unwraps this lazy value with getValue() and expects a
            // RemoteConfigHolder inside.
            target = LazyValues.of(Initializers.remoteConfig)
        } else if (kind == 23) {
            target = WidgetListOwner()
        } else if (kind == 26) {
            target = null
        } else if (Build.VERSION.SDK_INT >= 30) {
            target = QueueBuilder30()
        } else if (Build.VERSION.SDK_INT >= 29) {
            target = QueueBuilder29()
        } else {
            target = QueueBuilder()
        }
    }

    /**
     * Kind 17: a big-endian view over bytes whose reads are bounded by limit; a limit above
     * bytes.size makes limit() throw IllegalArgumentException.
     */
    constructor(bytes: ByteArray, limit: Int) : this(
        ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).limit(limit) as ByteBuffer, 17
    )

    override fun toString(): String {
        return when (kind) {
            // Only kind 18 appends its target, cast to the fragment type, so toString on that kind
            // fails if target holds anything else.
            18 -> {
                "${
                    super.toString()
                }{fragment=${(target as com.bumptech.glide.manager.l_2)}}"
            }
            else -> super.toString()
        }
    }

    /**
     * Reads an absolute big-endian short at offset without moving the position. For example, with
     * limit 10, offset 8 leaves 2 bytes and reads, while offset 9 leaves 1 byte and returns -1.
     */
    fun readShort(offset: Int): Short {
        val byteBuffer: ByteBuffer = target as ByteBuffer
        return if (byteBuffer.remaining() - offset >= 2) byteBuffer.getShort(offset) else -1
    }

    /**
     * Ignores type and returns a new ConfirmDialog in mode 3 on every call.
     */
    override fun createElement(type: Int): Element {
        return ConfirmDialog(DialogMode(3))
    }

    companion object {
        @JvmStatic
        fun buildCacheFileName(str: String, fileExtension: FileExtension, isTemp: Boolean): String {
            var suffix: String = fileExtension.extension
            if (isTemp) {
                suffix = HashUtils.join(".temp", suffix)
            }
            var name: String = str.replace("\\W+".toRegex(), "")
            // The name budget shrinks with the suffix; a 5-character suffix leaves 237 characters.
            val maxLength: Int = 242 - suffix.length
            if (name.length > maxLength) {
                try {
                    // Too-long names are replaced by the MD5 hex digest: 16 bytes, two lowercase
                    // hex digits each, 32 characters, the same for equal inputs.
                    val mda: MessageDigest = MessageDigest.getInstance("MD5")
                    val digest: ByteArray = mda.digest(name.toByteArray())
                    val sb: StringBuilder = StringBuilder()
                    var bi2: Int = 0
                    while (true) {
                        if (bi2 < digest.size) {
                            sb.append(String.format("%02x", digest[bi2]))
                            bi2++
                        } else {
                            name = sb.toString()
                            break
                        }
                    }
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5, the name is cut to exactly maxLength instead.
                    name = name.substring(0, maxLength)
                }
            }
            return "lottie_cache_$name$suffix"
        }
    }

    /**
     * Kind 13 loads from an AssetManager, 14 from a Context, and 15 from Resources through a
     * Uri-to-InputStream loader built by factory. Any other kind gets a UriModelLoader backed by
     * this object.
     */
    override fun createLoader(factory: MenuAdapter): ModelLoader {
        return when (kind) {
            13 -> AssetLoader(target as AssetManager, this)
            14 -> ResourceLoader(target as Context, this)
            15 -> ResourceLoader(target as Resources, factory.build(Uri::class.java, InputStream::class.java))
            else -> UriModelLoader(this)
        }
    }

    /**
     * Results from this decoder are typed as Drawable.
     */
    override fun getDataClass(): Class<*> {
        return Drawable::class.java
    }

    /**
     * Uses target as a Context and passes it as both of the first two arguments; resources is not
     * used.
     */
    override fun open(resources: Resources, resId: Int, theme: Resources.Theme?): Any {
        val context: Context = target as Context
        return o0_2.h(context, context, resId, theme)
    }

    /**
     * Nothing is held per value, so closing is a no-op.
     */
    override fun close(value: Any?) {}

    override fun buildAssetFetcher(assetManager: AssetManager, str: String): com.bumptech.glide.load.data.k_2 {
        return com.bumptech.glide.load.data.k_2(assetManager, str, 1)
    }

    /**
     * Needs a ContentResolver target; each call builds a new fetcher for uri.
     */
    override fun buildUriFetcher(uri: Uri): e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    /**
     * Each lifecycle, input and dump method below forwards to a static helper on
     * AudienceNetworkActivity, passing the target activity and the arguments unchanged.
     */
    override fun onStart() {
        AudienceNetworkActivity.`access$101`(target as AudienceNetworkActivity)
    }

    override fun onResume() {
        AudienceNetworkActivity.`access$301`(target as AudienceNetworkActivity)
    }

    override fun onPause() {
        AudienceNetworkActivity.`access$201`(target as AudienceNetworkActivity)
    }

    override fun onStop() {
        AudienceNetworkActivity.`access$401`(target as AudienceNetworkActivity)
    }

    override fun onDestroy() {
        AudienceNetworkActivity.`access$701`(target as AudienceNetworkActivity)
    }

    override fun onCreate(bundle: Bundle?) {
        AudienceNetworkActivity.`access$001`(target as AudienceNetworkActivity, bundle)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        AudienceNetworkActivity.`access$501`(target as AudienceNetworkActivity, bundle)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        AudienceNetworkActivity.`access$901`(target as AudienceNetworkActivity, configuration)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        AudienceNetworkActivity.`access$1101`(target as AudienceNetworkActivity, requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        AudienceNetworkActivity.`access$801`(target as AudienceNetworkActivity)
    }

    /**
     * reason is dropped; the helper receives only the activity.
     */
    override fun finish(reason: Int) {
        AudienceNetworkActivity.`access$601`(target as AudienceNetworkActivity)
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        return AudienceNetworkActivity.`access$1001`(target as AudienceNetworkActivity, motionEvent)
    }

    override fun dump(
        str: String,
        fileDescriptor: FileDescriptor?,
        printWriter: PrintWriter,
        strArr: Array<String?>?
    ) {
        AudienceNetworkActivity.`access$1201`(target as AudienceNetworkActivity, str, fileDescriptor, printWriter, strArr)
    }

    override fun e(value: Int) {}
    override fun k(value: Int) {}
    /**
     * allMenusAreClosing is ignored; every close goes to the host's closeMenu.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (target as ViewHost).closeMenu(menu)
    }

    /**
     * Notifies the window callback when one exists and reports the submenu as handled even when
     * there is none.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val callbacks: Window.Callback? = (target as ViewHost).getWindowCallback()
        callbacks?.onMenuOpened(108, menu)
        return true
    }

    /**
     * ad_unit and adapter_name are added only when non-null, while format and adapter_class are
     * always present.
     */
    override fun getParameters(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        if ((target as NetworkConfig).c() != null) {
            hashMap["ad_unit"] = (target as NetworkConfig).c()
        }
        hashMap["format"] = (target as NetworkConfig).e().d().getFormatString()
        hashMap["adapter_class"] = (target as NetworkConfig).e().c()
        if ((target as NetworkConfig).l() != null) {
            hashMap["adapter_name"] = (target as NetworkConfig).l()
        }
        return hashMap
    }

    override fun getEventType(): String {
        return "show_ad"
    }

    /**
     * Reads from the argument rather than target, as getLevel does too.
     */
    override fun isEnabled(value: Any?): Boolean {
        return (value as EqualizerFragment).enabled
    }

    override fun getLevel(value: Any?): Int {
        return (value as EqualizerFragment).level
    }

    /**
     * Needs an ApplicationProvider target whose result is an Application; a new AppComponent is
     * built per call.
     */
    override fun get(): Any {
        val application: Application = (target as ApplicationProvider).get() as Application
        return AppComponent(application)
    }

    override fun create(): Any {
        val bundle: ClientBundle = target as ClientBundle
        return ClientWrapper(bundle.client as j_2, bundle.dispatcher as Dispatcher)
    }

    /**
     * Successful or canceled tasks, non-status failures and unlisted status codes come back
     * unchanged. Only the status codes below change the outcome.
     */
    override fun then(task: Task<Any?>): Any? {
        val fetcher: AppSetIdFetcher = target as AppSetIdFetcher
        return if (!task.isSuccessful && !task.isCanceled) {
            val exception: Exception? = task.getException()
            if (exception is StatusException) {
                val statusCode: Int = exception.status.code
                // These codes retry once by asking the client for the app set ID again, and that
                // new task is returned.
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    fetcher.client.getAppSetIdInfo()
                } else if (statusCode == 43000) {
                    Tasks.forException<Any>(
                        Exception(
                            "Failed to get app set ID due to an internal error. Please try again later."
                        )
                    )
                } else if (statusCode == 15) {
                    Tasks.forException<Any>(Exception("The operation to get app set ID timed out. Please try again later."))
                } else task
            } else task
        } else task
    }

    /**
     * Works only for kind 6 or the default kinds, whose target is a queue builder.
     */
    fun buildQueue(): TaskQueue {
        return (target as QueueBuilderBase).build()
    }

    /**
     * Tries the active config first, then the defaults, and finally returns 0 with a warning, so
     * the nullable result is never null on these paths.
     */
    fun getRemoteLong(
        value: String
    ): Long? {
        val holder: RemoteConfigHolder = (target as LazyValue).getValue() as RemoteConfigHolder
        val getter: ConfigGetter = holder.getConfig().getter
        val activeCache = getter.activeCache
        val activeContainer = ConfigGetter.getContainer(activeCache)
        var fallback: Long? = null
        // A missing key or a value that is not a long throws JSONException, which counts as not
        // found.
        val found: Long? = if (activeContainer != null) {
            try {
                activeContainer.configs.getLong(value)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val longValue: Long
        if (found != null) {
            // Access is recorded only for hits in the active config, never for defaults or misses.
            getter.recordAccess(ConfigGetter.getContainer(activeCache), value)
            longValue = found
        } else {
            val defaultsContainer = ConfigGetter.getContainer(getter.defaultsCache)
            if (defaultsContainer != null) {
                try {
                    fallback = defaultsContainer.configs.getLong(value)
                } catch (e: JSONException) {
                }
            }
            if (fallback != null) {
                longValue = fallback
            } else {
                Log.w(
                    "FirebaseRemoteConfig",
                    String.format("No value of type '%s' exists for parameter key '%s'.", "Long", value)
                )
                longValue = 0L
            }
        }
        return longValue
    }

    /**
     * Returns cacheDir/lottie_network_cache, creating it if needed; mkdirs failures are not
     * reported.
     */
    fun getNetworkCacheDir(): File {
        val context: Context = (target as androidx.core.app.h_2).b as Context
        val cacheDir = File(context.cacheDir, "lottie_network_cache")
        // A plain file at this path would block the directory, so it is removed first.
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * A null billing result throws NullPointerException through !! before the deferred completes,
     * leaving it incomplete.
     */
    fun completeDeferred(productDetailsResult: BillingResult?, list: ArrayList<*>?) {
        val deferred: CompletableValue<Any?> = target as CompletableValue<Any?>
        val result = ProductDetailsResult(productDetailsResult!!, list)
        deferred.complete(result)
    }

    @Throws(IOException::class)
    fun writeToCache(str: String, inputStream: InputStream, fileExtension: FileExtension): File {
        val cacheFileName = buildCacheFileName(str, fileExtension, true)
        val cacheFile = File(getNetworkCacheDir(), cacheFileName)
        try {
            val fileOutputStream = FileOutputStream(cacheFile)
            try {
                val bArr = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(bArr)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(bArr, 0, read)
                }
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
        } finally {
            inputStream.close()
        }
        return cacheFile
    }

}
