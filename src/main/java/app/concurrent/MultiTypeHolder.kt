/*
 * One class plays many unrelated callback and adapter roles, chosen by an integer kind and an
 * untyped target that each method casts to the type it needs. Constructors set kind and target,
 * but most methods ignore kind and just cast target, so calling a method meant for another role
 * throws at the cast. Only get and build branch on kind. Roles include field writers that forward
 * to an output object, analytics session bookkeeping on a SessionManager, loader and fetcher
 * factories, menu and media callbacks, bottom-sheet insets handling, crash handling and billing
 * consume completion.
 */
package app.concurrent

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.k1_2
import androidx.appcompat.widget.A
import androidx.appcompat.widget.G
import androidx.appcompat.widget.I
import androidx.appcompat.widget.v
import androidx.datastore.preferences.protobuf.b_2
import androidx.datastore.preferences.protobuf.i_2
import androidx.datastore.preferences.protobuf.j1_2
import androidx.datastore.preferences.protobuf.p_2

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult
import com.google.android.gms.appset.zza
import com.google.android.gms.common.api.internal.j_2
import com.google.android.gms.internal.ads.yp
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.oa_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.d
import com.google.android.material.behavior.f
import com.google.android.material.behavior.g
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import analytics.AnalyticsComponent
import analytics.AnalyticsService
import analytics.Flags
import analytics.SessionManager
import appset.AppSetCallback
import appset.AppSetClient
import appset.AppSetServiceProxy
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import billing.ConsumeResult
import androidx.collection.ArrayMap as CompactMap
import config.ClientConfig
import kotlinx.coroutines.CompletableDeferred as DeferredJob
import kotlinx.coroutines.Deferred as DeferredResult
import crash.CrashController
import crash.CrashTask
import crash.TaskUtils
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.core.view.GestureDetectorCompat as GestureDetectorHolder
import gmsclient.ApiClient
import gmsclient.ConnectionCallback
import gmsclient.GmsClient
import loader.AssetFetcherFactory
import loader.AssetUriLoader
import loader.ComponentLoader
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import loader.ResourceUriLoader
import loader.UriFetcherFactory
import loader.UriLoader
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import nativead.NativeAdMapper
import net.zallario.ClientBuilder
import net.zallario.FixedUploadStep
import net.zallario.StepFactory
import net.zallario.UploadStage
import net.zallario.UploadStep
import provider.Provider
import settings.SettingsProvider
import setup.SdkClient
import setup.ClientOptions
import sheet.EdgeToEdgeCallback
import sheet.SheetDialog
import text.TextViewHelper
import typeface.StyleExtractor
import com.google.android.gms.common.internal.Preconditions
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as OnApplyInsetsListener

import db.Entry
import db.EntryHolder

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeoutException

class MultiTypeHolder : k1_2, MenuCallback, StyleExtractor, ConsumeResponseListener, ModelLoaderFactory,
    AssetFetcherFactory, UriFetcherFactory, StepFactory, MediaViewListener, LoadCallback,
    ConnectionCallback, j_2, UserMessagingPlatform.OnConsentFormLoadFailureListener,
    OnApplyInsetsListener, Provider {

    /**
     * Role selector. The constructors here set 4, 5, 6, 7, 9, 23 or 26, and the generic
     * constructor can set any value, such as 22 for get or 11 and 12 for build. Only get and build
     * read it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The object each role casts to its own type. It stays null after the no-argument and
     * SwipeDismissBehavior constructors, so no target-casting method fits those holders.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kind 9 with no target. Of the kind-aware methods, only build's fallback branch, which wraps
     * this holder in a UriLoader, avoids target.
     */
    constructor() {
        kind = 9
    }

    /**
     * No check ties kind to target, so the caller must pair them. For example, kind 11 needs an
     * AssetManager target and kind 12 needs Resources, or build fails at the cast.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind is set before the null check, so a null component throws with the kind already set to
     * 23 and the target still null.
     */
    constructor(component: AnalyticsComponent) {
        this.kind = 23
        Preconditions.checkNotNull(component)
        this.target = component
    }

    /**
     * Stores the group's overlay, not the group itself.
     */
    constructor(group: ViewGroup) {
        this.kind = 7
        this.target = group.overlay
    }

    /**
     * Links the output's i field back to this holder. writeGroup passes output.i to the schema, so
     * nested message fields come back through these same writer methods.
     */
    constructor(output: p_2?) {
        this.kind = 5
        if (output == null) {
            throw NullPointerException("output")
        }
        this.target = output
        output.i = this
    }

    /**
     * The view is not kept directly. It is wrapped in a TextViewHelper, and a null view fails at
     * once with a NullPointerException.
     */
    constructor(view: TextView?) {
        this.kind = 6
        if (view == null) {
            throw NullPointerException("textView cannot be null")
        }
        this.target = TextViewHelper(view)
    }

    /**
     * Delegates with flags 0. The three-argument constructor never reads flags, so both overloads
     * build the same detector.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(context, listener, 0) {
        this.kind = 4
    }

    /**
     * The flags value is unused; only the context and listener reach the GestureDetectorCompat.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener, flags: Int) {
        this.kind = 4
        this.target = GestureDetectorHolder(context, listener)
    }

    /**
     * The clamps keep 0.1 and 0.6 unchanged because both already lie in [0, 1]. The behavior is
     * configured in place and is never stored, so target stays null.
     */
    constructor(behavior: SwipeDismissBehavior<*>) {
        this.kind = 26
        behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f)
        behavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f)
        behavior.d = 0
    }

    /**
     * The value must be a b_2, or the cast throws before anything is written.
     */
    fun writeMessage(fieldNumber: Int, schema: j1_2, value: Any?) {
        (target as p_2).Y0(fieldNumber, value as b_2, schema)
    }

    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (target as p_2).S0(fieldNumber, value)
    }

    /**
     * Signed and unsigned fixed 64-bit writes share U0, as writeFixed64 shows, because both put
     * out the raw bits.
     */
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (target as p_2).U0(fieldNumber, value)
    }

    // ZigZag-encodes the value before writing it as an unsigned varint
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (target as p_2).d1(fieldNumber, (value shr 31) xor (value shl 1))
    }

    // ZigZag-encodes the value before writing it as an unsigned varint
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (target as p_2).f1(fieldNumber, (value shr 63) xor (value shl 1))
    }

    /**
     * Same call writeSInt32 uses after ZigZag, but with the value passed unchanged, so a negative
     * int goes out as its raw two's-complement bits.
     */
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as p_2).d1(fieldNumber, value)
    }

    /**
     * Passes the raw bits to f1, the same call writeInt64 makes, so the two produce identical
     * output.
     */
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (target as p_2).f1(fieldNumber, value)
    }

    /**
     * Starts a session only if the stored one has expired at the current time. It always raises
     * startNewSession first, so if the process is not in the foreground (importance 100), a later
     * updateSession still sees the flag and starts the session.
     */
    fun checkForegroundSession() {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        val prefs = manager.prefs()
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            manager.prefs().startNewSession.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                manager.logger().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis(), false)
            }
        }
    }

    /**
     * Runs on the worker thread after initialization. An expired session, or a flag left raised by
     * checkForegroundSession, leads to startSession.
     */
    fun updateSession(timestamp: Long, fromBackground: Boolean) {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        manager.checkInitialized()
        // On expiry, marks a new session as needed and, when resetOnNewSession is enabled, clears
        // stored analytics data before the new session begins.
        if (manager.prefs().isSessionExpired(timestamp)) {
            manager.prefs().startNewSession.set(true)
            oa_2.a()
            if (manager.config().isEnabled(null, Flags.resetOnNewSession)) {
                manager.serviceClient().resetAnalyticsData()
            }
        }
        // Saved even when no new session starts, which moves the start time that later expiry
        // checks rely on.
        manager.prefs().sessionStartTime.set(timestamp)
        if (manager.prefs().startNewSession.get()) {
            startSession(timestamp, fromBackground)
        }
    }

    /**
     * Returns early while the service is disabled, leaving startNewSession untouched, so a later
     * updateSession retries the start.
     */
    fun startSession(timestamp: Long, fromBackground: Boolean) {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        if (!(manager.service as AnalyticsService).isEnabled()) {
            return
        }
        manager.prefs().sessionStartTime.set(timestamp)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = manager.logger()
        logger.verbose.logValue(elapsedRealtime, "Session started, time")
        // Session id is the timestamp in whole seconds. For example, 12345678 ms gives 12345,
        // which goes to the _sid user property, the stored sessionId and the _s event bundle.
        val sessionId = timestamp / 1000L
        manager.eventLogger().setUserProperty("auto", "_sid", sessionId, timestamp)
        val prefs = manager.prefs()
        prefs.sessionId.set(sessionId)
        // Cleared only after the id is saved, so updateSession won't start another session until
        // the stored one expires again.
        manager.prefs().startNewSession.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        // _aib is added only when the flag is on and the caller says it came from background.
        // checkForegroundSession always passes false.
        if (manager.config().isEnabled(null, Flags.appInBackgroundParam) && fromBackground) {
            bundle.putLong("_aib", 1L)
        }
        manager.eventLogger().logEvent(timestamp, bundle, "auto", "_s")
        r8_2.b.get() as q8_2
        // A separate _ssr event carries the stored referrer, and only when the flag is on and the
        // referrer is non-empty.
        if (manager.config().isEnabled(null, Flags.sessionReferrer)) {
            val referrer = manager.prefs().sessionReferrer.get()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                manager.eventLogger().logEvent(timestamp, referrerBundle, "auto", "_ssr")
            }
        }
    }

    /**
     * A code of 0 asks the client for its remote service with its scopes. Any other code goes to
     * failedListener, and with no listener set the failure is dropped.
     */
    override fun onConnectionResult(result: com.google.android.gms.common.b_2) {
        if (result.b == 0) {
            val client = target as GmsClient
            client.getRemoteService(null, client.getScopes())
            return
        }
        val listener = (target as GmsClient).failedListener
        if (listener != null) {
            listener.onConnectionFailed(result)
        }
    }

    /**
     * Kind 22 reads a two-column query into a map. Every other kind treats target as a Provider
     * and wraps its value in an EntryHolder, which throws if that value is not an Entry.
     */
    override fun get(): Any? = when (kind) {
        22 -> {
            val source = target as i4_2
            val cursor = source.a.query(source.b, i4_2.i, null, null, null)
            // Both a null cursor and a cursor with no rows give an empty immutable map.
            if (cursor == null) {
                Collections.emptyMap<String?, String?>()
            } else {
                try {
                    val count = cursor.count
                    if (count == 0) {
                        Collections.emptyMap<String?, String?>()
                    } else {
                        // small result sets use the compact map
                        val map: MutableMap<String?, String?> = if (count <= 256) {
                            CompactMap<String?, String?>(count)
                        } else {
                            // Capacity count with load factor 1.0 means the table holds all rows
                            // without resizing. For example, 300 rows give a 512-slot table whose
                            // threshold of 512 is never reached.
                            HashMap<String?, String?>(count, 1.0f)
                        }
                        while (cursor.moveToNext()) {
                            // Column 0 is the key and column 1 the value. A repeated key keeps the
                            // value from the last such row.
                            map[cursor.getString(0)] = cursor.getString(1)
                        }
                        map
                    }
                } finally {
                    // Closes the cursor even if reading a row throws.
                    cursor.close()
                }
            }
        }
        else -> {
            val value = (target as Provider).get()
            EntryHolder(value as Entry)
        }
    }

    /**
     * A null result fails the !! before the deferred is touched. CompletableDeferred.complete
     * ignores calls after the first, so a repeated response changes nothing.
     */
    override fun onConsumeResponse(result: BillingResult?, purchaseToken: String?) {
        val deferred = target as DeferredResult<*>
        val consumeResult = ConsumeResult(result!!, purchaseToken)
        (deferred as DeferredJob<ConsumeResult>).complete(consumeResult)
    }

    /**
     * Builds a fresh ClientBuilder for every call. The same ComponentLoader goes into the builder
     * and the SdkClient, and a default ClientConfig is supplied when the builder has none.
     */
    fun buildClient(): Any {
        val builder = ClientBuilder()
        val loader = ComponentLoader(target as ClientOptions)
        builder.loader = loader
        if (builder.config == null) {
            builder.config = ClientConfig()
        }
        return SdkClient(builder.config as ClientConfig, loader)
    }

    /**
     * The ad is stored on the test loader before success is reported, so it is already in place
     * when the result is passed on; d.d() runs after both.
     */
    override fun onLoaded(ad: yp) {
        val testLoader = target as com.google.android.ads.mediationtestsuite.utils.l_2
        testLoader.f = ad
        testLoader.a.K(TestResult.SUCCESS)
        (target as com.google.android.ads.mediationtestsuite.utils.l_2).d.d()
    }

    /**
     * Only meaningful for kind 4 holders, whose target is the gesture detector.
     */
    fun onTouchEvent(event: MotionEvent): Boolean =
        (target as GestureDetectorHolder).onTouchEvent(event)

    /**
     * Synchronizing on the controller handles concurrent crashes one at a time. Each call blocks
     * until the CrashTask on the controller's worker finishes. A timeout or other failure is only
     * logged, and the method returns normally.
     */
    fun handleUncaughtException(settings: SettingsProvider, thread: Thread, e: Throwable) {
        val controller = target as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val task: Task<*> = controller.worker.submit(CrashTask(controller, currentTimeMillis, e, thread, settings))
            try {
                TaskUtils.await(task)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (error: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error)
            }
        }
    }

    override fun getWeight(font: Any?): Int = (font as FontInfo).weight

    /**
     * Removes the previous callback before adding a new one built from these insets, so repeated
     * insets dispatches never stack callbacks. The insets are returned unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val dialog = target as SheetDialog
        val oldCallback = dialog.edgeToEdgeCallback
        if (oldCallback != null) {
            dialog.behavior.removeBottomSheetCallback(oldCallback)
        }
        dialog.edgeToEdgeCallback = EdgeToEdgeCallback(dialog.container, insets)
        dialog.edgeToEdgeCallback.setWindow(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        val callback = dialog.edgeToEdgeCallback
        behavior.addBottomSheetCallback(callback)
        return insets
    }

    /**
     * The asset fetcher always gets 0 as its third argument.
     */
    override fun buildFetcher(assets: AssetManager, path: String): com.bumptech.glide.load.data.k_2 =
        com.bumptech.glide.load.data.k_2(assets, path, 0)

    /**
     * Returns true only when the view's A field is set and either the toolbar's G.a accepts the
     * item or its click listener returns true. With no listener, the item counts as not handled.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val owner = target
        val presenter = (owner as ActionMenuView).A
        var handled = false
        if (presenter != null) {
            val callbacks = (owner as ActionMenuView).A as android.support.v4.media.session.u
            val consumed: Boolean
            if ((callbacks.b as Toolbar).G.a(item)) {
                consumed = true
            } else {
                val clickListener = (callbacks.b as Toolbar).I
                consumed = if (clickListener != null) clickListener.onMenuItemClick(item) else false
            }
            if (consumed) {
                handled = true
            }
        }
        return handled
    }

    fun writeBool(fieldNumber: Int, value: Boolean) {
        (target as p_2).O0(fieldNumber, value)
    }

    /**
     * Makes a synchronous binder call, code 1 with flags 0, carrying the interface token, a 1
     * marking a present parcelable, the request and a callback built from the result source.
     * readException rethrows any remote error, and both parcels are recycled in finally either
     * way.
     */
    override fun m(client: ApiClient, result: Any?) {
        val appSetClient: GmsClient = client as AppSetClient
        val source = result as TaskCompletionSource<*>
        val service = appSetClient.getService() as AppSetServiceProxy
        val request: Parcelable = zza(null, null)
        val callback = AppSetCallback(source)
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Content-URI fetchers read through the ContentResolver held in target.
     */
    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)

    /**
     * Menu mode changes are forwarded only when the view has a callback in its v field.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val callback = (target as ActionMenuView).v
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Only completion is passed on, and only if the mapper has a callback. The other MediaView
     * events below are no-ops.
     */
    override fun onComplete(mediaView: MediaView) {
        val mapper = target as NativeAdMapper
        mapper.callback?.onVideoComplete()
    }

    /**
     * A load failure is reported as a dismissal carrying the same error.
     */
    override fun onConsentFormLoadFailure(error: FormError) {
        (target as ConsentForm.OnConsentFormDismissedListener).onConsentFormDismissed(error)
    }

    override fun onEnterFullscreen(mediaView: MediaView) = Unit

    override fun onExitFullscreen(mediaView: MediaView) = Unit

    override fun onFullscreenBackground(mediaView: MediaView) = Unit

    override fun onFullscreenForeground(mediaView: MediaView) = Unit

    override fun onPause(mediaView: MediaView) = Unit

    override fun onPlay(mediaView: MediaView) = Unit

    override fun onVolumeChange(mediaView: MediaView, volume: Float) = Unit

    override fun isItalic(font: Any?): Boolean = (font as FontInfo).isItalic

    fun writeBytes(fieldNumber: Int, value: i_2) {
        (target as p_2).Q0(fieldNumber, value)
    }

    /**
     * Raw bits keep NaN payloads and go through the fixed 64-bit path. For example, 1.0 is written
     * as 0x3FF0000000000000.
     */
    fun writeDouble(fieldNumber: Int, value: Double) {
        (target as p_2).U0(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    /**
     * Enum values take this same W0 path, as writeEnum shows.
     */
    fun writeInt32(fieldNumber: Int, value: Int) {
        (target as p_2).W0(fieldNumber, value)
    }

    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as p_2).S0(fieldNumber, value)
    }

    fun writeFixed64(fieldNumber: Int, value: Long) {
        (target as p_2).U0(fieldNumber, value)
    }

    /**
     * Kind 11 gives an asset loader and kind 12 a resource loader backed by the factory's
     * Uri-to-AssetFileDescriptor loader. Any other kind gives a UriLoader that uses this holder as
     * its fetcher factory.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader = when (kind) {
        11 -> AssetUriLoader(target as AssetManager, this)
        12 -> ResourceUriLoader(target as Resources, factory.createLoader(Uri::class.java, AssetFileDescriptor::class.java))
        else -> UriLoader(this)
    }

    /**
     * Unlike the other writers, value comes before fieldNumber. The raw bits take the fixed 32-bit
     * path; for example, 1.0f is written as 0x3F800000.
     */
    fun writeFloat(value: Float, fieldNumber: Int) {
        (target as p_2).S0(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    // wire types 3 and 4 mark the start and end of a group
    fun writeGroup(fieldNumber: Int, schema: j1_2, value: Any?) {
        // The value must be a b_2 and target the output, or the casts throw before the start tag
        // is written.
        val output = target as p_2
        val message = value as b_2
        output.c1(fieldNumber, 3)
        // The schema writes through output.i, which the output constructor points at this holder,
        // so the message's fields go out between the start and end tags.
        schema.b(message, output.i)
        output.c1(fieldNumber, 4)
    }

    fun writeEnum(fieldNumber: Int, value: Int) {
        (target as p_2).W0(fieldNumber, value)
    }

    /**
     * Same f1 call as writeUInt64, so a negative long goes out as its raw 64-bit pattern.
     */
    fun writeInt64(fieldNumber: Int, value: Long) {
        (target as p_2).f1(fieldNumber, value)
    }

    /**
     * The index is ignored, so every step is a new FixedUploadStep with stage 3.
     */
    override fun createStep(index: Int): UploadStep = FixedUploadStep(UploadStage(3))
}
