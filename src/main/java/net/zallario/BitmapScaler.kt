/*
 * Gathers unrelated helpers behind one class whose integer mode picks what several interface
 * methods do. The companion object holds stateless utilities: a drop-shadow bitmap builder, a
 * query-string parser, scope combining, built-ins package loading, path parsing, a monitor-based
 * wait on a node list, and setup routines for ads and CSI objects. Instance methods cover bitmap
 * conversion, scaling and tinting, native library names, file descriptor handling, and a paired
 * write/read codec. In that codec, mode 1 serializes Command fields and any other mode copies a
 * UTF-8 string, so a stream must be read with the same mode that wrote it.
 */
package net.zallario

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.internal.ads.ae_2
import com.google.android.gms.internal.ads.ai_2
import com.google.android.gms.internal.ads.ce_2
import com.google.android.gms.internal.ads.cv
import com.google.android.gms.internal.ads.eh_2
import com.google.android.gms.internal.ads.f8_2
import com.google.android.gms.internal.ads.lf1
import com.google.android.gms.internal.ads.m8_2
import com.google.android.gms.internal.ads.my
import com.google.android.gms.internal.ads.n20
import com.google.android.gms.internal.ads.tq
import com.google.android.gms.internal.ads.ua_2
import com.google.android.gms.internal.ads.zd_2
import com.google.android.gms.internal.measurement.j7_2

import app.equalizer.ui2.SongPickerFragment

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Pair

/**
 * The mode field is a var and defaults to 10. In mode 1, write and read handle Command objects. In
 * mode 2, t, r and u return instead of throwing. In mode 0, mapVisibility uses the ah.f1_2 table.
 * In modes 22 and 26, buildLoader picks its first two branches.
 */
class BitmapScaler(@JvmField var mode: Int=10) : InstanceFactory,StreamCodec,gh.r_2,xh.c_2,si.o_2,yi.b0_2,com.google.android.gms.internal.ads.d0_2,com.google.android.gms.internal.ads.p0_2,com.google.android.gms.internal.ads.r4_2,com.google.android.gms.internal.ads.z4_2,lf1,n5.a_2,y4.a_2,z4.b_2,a5.y_2,u4.c_2,a5.n_2,d5.o_2,d5.e0_2{

    // Only the listed modes are kept; any other value falls back to mode 1.
    constructor(mode: Int, extra: Int) : this(
        when (mode) {
            // For example, BitmapScaler(22, 0) keeps mode 22 and BitmapScaler(5, 0) gets mode 1;
            // extra is ignored. Modes 0, 2 and 26 never come from this constructor.
            3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 15, 16, 17, 20, 21, 22, 23, 24 -> mode
            else -> 1
        }
    )

    /**
     * The argument is ignored; every instance built this way has mode 5.
     */
    constructor(o: Any?) : this(5)

    companion object {

        var sInstance: BitmapScaler? = null

        // Builds a message from the index and throws IllegalArgumentException, so it never returns
        // normally. Index 3 gives parameter 'a' of assertEqualTypeConstructors, index 4 gives 'b'
        // of the same method, and an unlisted index such as 0 gives 'a' of assertEqualTypes.
        fun reportNullTypeCheckerArgument(index: Int) {
            val args = arrayOfNulls<Any>(3)
            args[0] = when (index) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            args[2] = when (index) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        // Index 1 names parameter 'b' and any other index names 'a', both for the equals method.
        // areEquivalent passes 0 for its first argument and 1 for its second.
        fun reportNullEqualityArgument(index: Int) {
            val args = arrayOfNulls<Any>(3)
            if (index != 1) {
                args[0] = "a"
            } else {
                args[0] = "b"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1"
            args[2] = "equals"
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        // Splits a query string on '&' and each piece on '='. Pieces that do not yield exactly two
        // parts are skipped, so "a=b=c", "flag" and "k=" are dropped; for "k=", the trailing empty
        // part is removed by dropLastWhile. Repeated keys collect their values in order, so
        // "a=1&a=2" gives {a=[1, 2]}. A null input returns Collections.emptyMap(), which throws on
        // mutation.
        fun parseCampaignParams(s: String?): MutableMap<String?, MutableList<String?>?> {
            if (s == null) return Collections.emptyMap()
            val map: MutableMap<String?, MutableList<String?>?> = HashMap()
            val split = s.split("&").dropLastWhile { it.isEmpty() }.toTypedArray()
            for (s1 in split) {
                val ss = s1.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (ss.size != 2) {
                    continue
                }
                var key: String? = null
                var value: String? = null
                // If decoding fails, key and value stay null, so the failed pair is stored under a
                // null key.
                try {
                    key = URLDecoder.decode(ss[0], "UTF-8")
                    value = URLDecoder.decode(ss[1], "UTF-8")
                } catch (e: Exception) {
                    e.message
                }
                if (map[key] == null) {
                    map[key] = java.util.ArrayList()
                }
                map[key]!!.add(value)
            }
            for ((key, value) in map) {
                Objects.toString(value)
            }
            val sb = StringBuilder()
            if (map["utm_source"] == null) {
                sb.append("Campaign Source is missing.\n")
            }
            if (map["utm_medium"] == null) {
                sb.append("Campaign Medium is missing.\n")
            }
            if (map["utm_campaign"] == null) {
                sb.append("Campaign Name is missing.\n")
            }
            if (sb.isNotEmpty()) {
                "Detected missing referrer keys : $sb"
            }
            return map
        }
        // Compares the string from x.b() without regard to case, so "Foo.CLASS" gives false and
        // "Foo.kt" gives true.
        fun isNotClassFile(x: dj.x_2): Boolean {
            ej.b_2.c
            return !x.b().endsWith(".class", ignoreCase = true)
        }
        // The result is shadow_height pixels wide and shadow_width pixels tall, because
        // createBitmap takes width first. The source is fitted into the area above offsetY, and
        // its shadow shows below and around it. For example, with shadow_height 100, shadow_width
        // 120 and offsetY 20, the output is 100x120, the image fits into 100x100, and the shadow
        // is shifted down 20. The caller owns the returned bitmap; the input is not recycled.
        @JvmStatic fun decorateBitmap(bitmap: Bitmap, shadow_width: Int, shadow_height: Int, color_Black: Int, blurRadius: Int, offsetY: Float): Bitmap? {
            val shadow = Bitmap.createBitmap(shadow_height, shadow_width, Bitmap.Config.ALPHA_8)
            val scaleToFit = Matrix()
            val srcRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            val dstRect = RectF(
                0f, 0f, shadow_height.toFloat(),
                shadow_width - offsetY
            )
            // CENTER keeps the aspect ratio and centres the image in dstRect. The same matrix is
            // reused for the final draw so the image lands where the mask was cut.
            scaleToFit.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER)
            val dropShadow = Matrix(scaleToFit)
            dropShadow.postTranslate(0f, offsetY)
            val maskCanvas = Canvas(shadow)
            val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            maskCanvas.drawBitmap(bitmap, scaleToFit, maskPaint)
            // SRC_OUT keeps the shifted silhouette only where the unshifted one has no alpha, so
            // the mask holds just the part of the shadow that sticks out.
            maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            maskCanvas.drawBitmap(bitmap, dropShadow, maskPaint)
            val shadowFilter = BlurMaskFilter(blurRadius.toFloat(), BlurMaskFilter.Blur.NORMAL)
            // reset clears the SRC_OUT mode before the blur paint is set up. The ALPHA_8 mask is
            // then drawn in color_Black and blurred by blurRadius.
            maskPaint.reset()
            maskPaint.isAntiAlias = true
            maskPaint.color = color_Black
            maskPaint.maskFilter = shadowFilter
            maskPaint.isFilterBitmap = true
            val ret = Bitmap.createBitmap(shadow_height, shadow_width, Bitmap.Config.ARGB_8888)
            val retCanvas = Canvas(ret)
            retCanvas.drawBitmap(shadow, 0F, 0F, maskPaint)
            // The original is drawn last with the unshifted matrix so it sits on top of the
            // blurred shadow.
            retCanvas.drawBitmap(bitmap, scaleToFit, null)
            // The mask is only an intermediate, so it is recycled once ret holds its result.
            shadow.recycle()
            return ret
        }
        // Null arguments are reported as parameters 'a' and 'b' of assertEqualTypeConstructors
        // through the exception from reportNullTypeCheckerArgument. Otherwise the result is equals
        // on the two values.
        fun equalsNonNull
                    (first: wh.y0_2?,
                     second: wh.y0_2?): Boolean {
            if (first == null) {
                reportNullTypeCheckerArgument(3)
                throw NullPointerException()
            }
            if (second == null) {
                reportNullTypeCheckerArgument(4)
                throw NullPointerException()
            }
            return first == second
        }

        // Uses Object.wait on the dj.c_2 class object, so the caller must hold that class's
        // monitor or wait throws IllegalMonitorStateException. A null result means the caller
        // should check again. A non-null result is either the head node j after an idle period, or
        // a node removed from after the head.
        @Throws(java.lang.InterruptedException::class)
        fun waitForNode(): dj.c_2? {
            val node = dj.c_2.j
            if (node!!.f == null) {
                // The queue is empty; wait until a node is added or the idle timeout elapses.
                val now: Long = System.nanoTime()
                (dj.c_2::class.java as java.lang.Object).wait(dj.c_2.h)
                // The idle check measures elapsed nanoTime against dj.c_2.i, so an early wake-up
                // returns null instead of the head.
                return if (dj.c_2.j!!.f == null && System.nanoTime() - now >= dj.c_2.i) {
                    // Still empty after the idle timeout: return the head node.
                    dj.c_2.j
                } else null
            }
            // There is a node in the queue which will time out first.
            val timedOutNode: dj.c_2? = node.f
            // g is treated as a System.nanoTime deadline. A remaining 2_500_000 ns becomes wait(2,
            // 500_000), which is milliseconds plus leftover nanoseconds.
            val timeout: Long = timedOutNode!!.g - System.nanoTime()
            return if (timeout > 0) {
                // Wait until the node times out or a new node is added.
                (dj.c_2::class.java as java.lang.Object).wait(
                    timeout / 1_000_000,
                    (timeout % 1_000_000).toInt()
                )
                null
            } else {
                // The node timed out: remove it from the queue and return it.
                dj.c_2.j!!.f = timedOutNode.f
                timedOutNode.f = null
                timedOutNode
            }
        }

        // Skips ph.l_2.b, the value createScope returns for no scopes. A ph.b_2 is not added
        // whole; its c is passed with the list to ff.a0_2.m. The remaining entries go through
        // createScope, so a single survivor comes back as is.
        fun chainScopes(
            debugName: String,
            scopes: Iterable<ph.m_2>
        ): ph.m_2 {
            val scopesToLink: di.f_2<ph.m_2> =
                di.f_2<ph.m_2>()
            for (scope in scopes) {
                if (scope !== ph.l_2.b) {
                    if (scope is ph.b_2) {
                        ff.a0_2.m(scopesToLink, scope.c)
                    } else {
                        scopesToLink.add(scope)
                    }
                }
            }
            return createScope(debugName, scopesToLink)
        }
        // Collects b0() of each type into a di.f_2 via bg.u1_2.t. The combined scope is wrapped in
        // ph.v_2 only when that collection's a, the count createScope also switches on, exceeds 1.
        fun unionScope(message: String, types: Collection<wh.z_2>): ph.m_2 {
            val scopes = types.map {
                it.b0()
            }
            val scopesSet: di.f_2<ph.m_2> = bg.u1_2.t(scopes)
            val scope = createScope(message, scopesSet)
            return if (scopesSet.a > 1) ph.v_2(scope) else scope
        }
        // Reads a version header and then the message from the same stream, which use closes
        // afterwards. Against expected version (1, 4), an actual (1, 3) is accepted, while (1, 5)
        // and (2, 0) are rejected. With expected major 0, only the exact minor matches. A rejected
        // version skips parsing and ends in UnsupportedOperationException.
        fun loadBuiltInsPackage(fqName: fh.c_2, storageManager: vh.t_2, module: hg.c0_2, inputStream: InputStream, isBuiltInsAllowed: Boolean): th.c_2 {
            bh.a_2.f
            val version: ch.a_2 = bh.a_2.f
            val (versionProto, proto) = inputStream.use { stream ->
                val builtIns: bh.a_2 = ah.b1_2.o(stream)
                val major = builtIns.b
                val minor = builtIns.c
                // Major version 0 needs an exact minor match; otherwise the same major and an older or equal minor.
                val isCompatible =
                    if (major == 0) version.b == 0 && minor == version.c
                    else major == version.b && minor <= version.c
                val parsedProto: ah.e0_2? = if (isCompatible) {
                    val registry: gh.i_2 = gh.i_2()
                    // The registry is filled before parsing because the parse call receives it.
                    bh.b_2.a(registry)
                    val codedInput = gh.f_2(stream)
                    val parsed: gh.p_2 = ah.e0_2.k.b(codedInput, registry)
                    try {
                        // If this check fails, the partly parsed message is attached to the
                        // exception as a before rethrowing, so handlers can still reach it.
                        codedInput.a(0)
                    } catch (e: gh.t_2) {
                        e.a = parsed
                        throw e
                    }
                    // A message missing required fields is also reported as gh.t_2 carrying the
                    // parsed value.
                    if (!parsed.isInitialized()) {
                        val e = gh.t_2(j7_2().message)
                        e.a = parsed
                        throw e
                    }
                    parsed as ah.e0_2
                } else null
                Pair(builtIns, parsedProto)
            }
            proto?.let {
                return th.c_2(
                    fqName,
                    storageManager,
                    module,
                    it,
                    versionProto
                )
            }
            throw UnsupportedOperationException(
                "Kotlin built-in definition format version is not supported: " +
                        "expected $version, actual $versionProto. " +
                        "Please update Kotlin"
            )
        }
        // zip pairs each parameter from g.c() with the argument at the same position and stops at
        // the shorter list. For example, two parameters and three arguments give two map entries;
        // toMap keeps the last value for a repeated key.
        fun expandTypeAlias(typeConstructor: wh.n0_2?,typeAliasDescriptor: kg.g_2,arguments: List<*>): wh.n0_2 {
            val substitutionMap = typeAliasDescriptor.g.c().map { it.a() }.zip(arguments).toMap()
            return wh.n0_2(typeConstructor,typeAliasDescriptor, arguments, substitutionMap)
        }
        // With zero entries it returns the shared ph.l_2.b, with one it returns that scope itself,
        // and with more it copies them into an array for ph.b_2.
        fun createScope(debugName: String, scopes: di.f_2<ph.m_2>): ph.m_2 {
            return when (scopes.a) {
                0 -> ph.l_2.b
                1 -> scopes[0]
                else -> ph.b_2(
                    debugName,
                    scopes.toTypedArray()
                )
            }
        }
        // Writes the path text into a fresh dj.g_2 buffer with Y, then passes the buffer and
        // windowsLiteral to ej.g_2.d for the result.
        fun parsePath(path: String, windowsLiteral: Boolean): dj.x_2 {
            ej.g_2.a
            val buffer = dj.g_2()
            buffer.Y(path)
            val result = ej.g_2.d(buffer, windowsLiteral)
            return result
        }
        // Uses File.toString(), the path as given, not an absolute path, and always passes
        // windowsLiteral as false.
        fun fileToPath(file: File): dj.x_2 {
            dj.x_2.b
            val result = parsePath(file.toString(), false)
            return result
        }
        // Returns a wh.p_2 input unchanged. Otherwise it returns null unless the constructor's a()
        // is hg.a1_2 or the type is xh.j_2. Then, if a() is a kg.x0 with m false, the type
        // qualifies at once. If not, it qualifies through wh.m1_2.f when checkSupertype is set and
        // a() is hg.a1_2, or else when wh.c_2.a returns false. A qualifying type is wrapped in a
        // new wh.p_2 built from Q0_2(false).
        fun makeDefinitelyNotNull(type: wh.o1_2, checkSupertype: Boolean): wh.p_2? {
            wh.p_2.d
            val result = when (type) {
                is wh.p_2 -> type
                else -> {
                    type.J0()
                    var definitelyNotNullSupertype = true
                    if (!(type.J0().a() is hg.a1_2 || type is xh.j_2)) {
                        definitelyNotNullSupertype = false
                    } else {
                        val descriptor = type.J0().a() as? kg.x0
                        if (!(descriptor != null && !descriptor.m)) {
                            definitelyNotNullSupertype = if (checkSupertype && type.J0().a() is hg.a1_2) {
                                wh.m1_2.f(type)
                            } else {
                                !wh.c_2.a(
                                    com.google.android.gms.internal.measurement.m4_2.v(
                                        false, true, sg.g_2.f, null, null, 24
                                    ), of.p_2.p(type), wh.u0_2.a)
                            }
                        }
                    }
                    if (definitelyNotNullSupertype) {
                        if (type is wh.t_2) {
                            type.b.J0() == type.c.J0()
                        }
                        wh.p_2(of.p_2.p(type).Q0_2(false),checkSupertype)
                    }
                    else null
                }
            }
            return result
        }
        // Stores isVolumeAdd under "IS_ADD" in the fragment's argument Bundle, so the fragment can
        // read it again after being recreated.
        fun newSongPickerFragment(isVolumeAdd: Boolean): SongPickerFragment {
            val f = SongPickerFragment()
            f.arguments = com.bumptech.glide.c_2.d(Pair("IS_ADD", isVolumeAdd))
            return f
        }
        // a is set to true after the caller's block runs, so the block cannot leave it false.
        fun buildOptions(changeOptions: hh.b0_2.() -> Unit): hh.v_2 {
            val builder = hh.b0_2()
            changeOptions(builder)
            builder.a = true
            return hh.v_2(builder)
        }
        // Builds the builder and both callbacks before taking the lock on clientHolder.b. The
        // client is then created, stored in clientHolder.c and has i() called, all while that lock
        // is held, and the builder is returned.
        fun createAdLoader(context: Context, adConfig: ae_2): ce_2 {
            val clientHolder = m8_2(context)
            val adLoaderBuilder = ce_2(clientHolder)
            val connectionCallbacks = my(clientHolder, adConfig, adLoaderBuilder, 3)
            val connectionFailedListener = n20(clientHolder, adLoaderBuilder, 9)
            synchronized((clientHolder.b)) {
                val client: d9.e_2 = zd_2(
                    clientHolder.d as Context,
                    n8.k_2.A.r.a(),
                    connectionCallbacks,
                    connectionFailedListener,
                    0
                )
                clientHolder.c = client
                client.i()
                return adLoaderBuilder
            }
        }
        // Gives one entry per header value, so {"A"=["1", "2"], null=["x"]} yields (A, 1) and (A,
        // 2). Entries with a null name are dropped, and the initial capacity is the number of
        // names.
        fun toHeaderList(headersMap: Map<String?, List<String>>): ArrayList<f8_2>? {
            val result = ArrayList<f8_2>(headersMap.size)
            for ((headerName, headerValues) in headersMap) {
                if (headerName != null)
                    for (headerValue in headerValues) {
                        result.add(f8_2(headerName, headerValue))
                    }
            }
            return result
        }
        // Throws IllegalArgumentException before changing csi when the context is missing or
        // afmaVersion is null or empty. Each call replaces csi.i with a new AtomicBoolean. The
        // file on external storage is set only when that flag is true and the directory is not
        // null. Parameters are copied into csi.d before the ua_2 task is handed to cv.a.
        fun configureCsi(csi: j2.l_2,csiConfiguration: tq) {
            if (csiConfiguration.b == null) {
                throw IllegalArgumentException("Context can't be null. Please set up context in CsiConfiguration.")
            }
            if (TextUtils.isEmpty(csiConfiguration.d as String?)) {
                throw IllegalArgumentException("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.")
            }
            val param = csiConfiguration.c as Map<String?, String?>
            csi.b = csiConfiguration.b as Context
            csi.f = csiConfiguration.d as String
            csi.h = csiConfiguration.e as String?
            csi.i = AtomicBoolean(false)
            (csi.i as AtomicBoolean).set(ai_2.c.l() as Boolean)
            if ((csi.i as AtomicBoolean).get()) {
                val dir = Environment.getExternalStorageDirectory()
                if (dir != null) {
                    csi.j = File(dir, "sdk_csi_data.txt")
                }
            }
            for ((key, value) in param) {
                (csi.d as LinkedHashMap<String?, String?>).put(key, value)
            }
            cv.a.execute(ua_2(csi,8))
            (csi.e as MutableMap<String?, Any>)["action"] = eh_2.b
            (csi.e as MutableMap<String?, Any>)["ad_format"] = eh_2.b
            (csi.e as MutableMap<String?, Any>)["e"] = eh_2.c
        }
    }

    /**
     * A BitmapDrawable with a bitmap returns that same bitmap, so the caller must not recycle it
     * while the drawable still uses it. Drawables without an intrinsic size, which report values
     * such as -1, are rendered into a 1x1 bitmap.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        var bitmap: Bitmap? = null
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }

        bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            ) // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        val canvas = Canvas(bitmap)
        // The bounds are set to the full canvas so the drawable fills it; this changes the
        // drawable's own bounds as a side effect.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
    /**
     * The scale factors are target divided by source, so 200x100 to 100x100 gives 0.5 and 1.0.
     * Passing false disables filtering, which gives nearest-neighbour sampling.
     */
    fun getResizedBitmap(bitmap: Bitmap, width: Float, height: Float): Bitmap {
        // A source with no pixels, and non-positive or NaN targets, come back unscaled.
        if (bitmap.width <= 0 || bitmap.height <= 0) return bitmap
        if (!(width > 0f && height > 0f)) return bitmap
        return try {
            val bitmapHeight = bitmap.height
            val bitmapWidth = bitmap.width
            val matrix = Matrix()
            matrix.postScale(width / bitmapWidth, height / bitmapHeight)
            Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix,
                false)
        }
        catch(e: IllegalArgumentException){
            // On IllegalArgumentException from createBitmap, the error is logged and the original
            // bitmap is returned unscaled.
            Log.e("Error","cannot recycle bitmap: " + e.message)
            bitmap
        }
    }
    /**
     * Copies the source into a new ARGB bitmap, then paints a vertical gradient from startColor at
     * the top to endColor at the bottom. SRC_IN keeps the source's alpha shape while replacing its
     * colours, and CLAMP holds the end colours at the edges.
     */
    fun tintBitmap(bitmap: Bitmap, startColor: Int, endColor: Int): Bitmap {
        val width = bitmap.width

        val height = bitmap.height

        val gradientBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(gradientBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        val paint = Paint()
        val shader = LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)

        paint.shader = shader
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        return gradientBitmap
    }
    /**
     * "libfoo.so" is returned unchanged, while "foo" goes through System.mapLibraryName, which
     * gives "libfoo.so" on Android.
     */
    fun getLibraryFileName(basename: String): String {
        if (basename.startsWith("lib") && basename.endsWith(".so")) {
            return basename
        }
        return System.mapLibraryName(basename)
    }
    /**
     * Each call returns a new IndexedInstanceFactory for i and does not reuse this instance.
     */
    override fun newInstanceFor(i: Int): InstanceFactory {
        return IndexedInstanceFactory(i)
    }
    /**
     * Opens the file read-only; resourceClass reports the matching ParcelFileDescriptor type.
     */
    override fun openFileDescriptor(file: File): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }
    override fun resourceClass(): Class<*>? {
        return ParcelFileDescriptor::class.java
    }
    override fun c(): com.google.android.gms.internal.ads.c1_2 {
        return com.google.android.gms.internal.ads.u0_2(-9223372036854775807L, 0L)
    }
    override fun createData(): Any {
        return w4.d0_2()
    }
    /**
     * Only mode 2 returns; every other mode throws UnsupportedOperationException.
     */
    override fun t(seekMap: com.google.android.gms.internal.ads.c1_2) {
        when (mode) {
            2 -> return
            else -> throw UnsupportedOperationException()
        }
    }
    override fun onInit(key: u4.i_2, writer: w4.k_2) {
    }
    override fun onReset() {
    }
    /**
     * Returns its argument unchanged.
     */
    override fun q(l: Long): Long {
        return l
    }
    /**
     * As with t, only mode 2 returns quietly.
     */
    override fun r() {
        when (mode) {
            2 -> return
            else -> throw UnsupportedOperationException()
        }
    }
    /**
     * Any object that is not a ParcelFileDescriptor throws ClassCastException here.
     */
    override fun closeDescriptor(o: Any) {
        (o as ParcelFileDescriptor).close()
    }
    override fun f(l: Long) {
    }
    /**
     * Returns -1 for every input without reading from it.
     */
    override fun g(input: com.google.android.gms.internal.ads.o0_2): Long {
        return -1
    }
    /**
     * In mode 1 the fields are written in this order: onlyTarget, args length, args, envs length,
     * envs, id. read reads them back in that order. A null value writes nothing.
     */
    override fun write(stream: OutputStream, o: Any?) {
        when (mode) {
            1 -> {
                (o as Command?)?.let {cmd->
                    val df = CommandOutputStream(stream, 0)
                    df.writeBoolean(cmd.onlyTarget)
                    val args = cmd.args
                    if (args == null) {
                        // Null and empty arrays are both written as length 0, so read returns
                        // null for both.
                        df.writeInt(0)
                    } else {
                        df.writeInt(args.size)
                        df.write(args)
                    }
                    val envs = cmd.envs
                    if (envs == null) {
                        df.writeInt(0)
                    } else {
                        df.writeInt(envs.size)
                        df.write(envs)
                    }
                    df.writeInt(cmd.id)
                    // The flush pushes anything CommandOutputStream has buffered into the caller's
                    // stream, which stays open.
                    df.flush()
                }
            }
            else -> {
                (o as String?)?.let {
                    // No length prefix is written, so read takes the whole remaining stream as the
                    // string.
                    val cmdBytes: ByteArray = it.toByteArray(charset("utf-8"))
                    stream.write(cmdBytes, 0, cmdBytes.size)
                }
            }
        }
    }
    /**
     * The mode must match the one used by write. Mode 1 reads the fields back in write order. Note
     * that the Command constructor receives them as id, onlyTarget, envs, args.
     */
    override fun read(stream: InputStream): Any {
        return when (mode) {
            1 -> {
                val df = CommandInputStream(stream, 0)
                val onlyTarget = df.readBoolean()
                val argsLen = df.readInt()
                var args: ByteArray? = null
                // A length of 0 or less leaves the array null, which matches write's 0 for null or
                // empty arrays.
                if (argsLen > 0) {
                    args = ByteArray(argsLen)
                    // readFully is used because one read may return fewer bytes than requested.
                    readFully(df, args)
                }
                val envsLen = df.readInt()
                var envs: ByteArray? = null
                if (envsLen > 0) {
                    envs = ByteArray(envsLen)
                    readFully(df, envs)
                }
                val id = df.readInt()
                Command(
                    id,
                    onlyTarget,
                    envs,
                    args
                )
            }
            else -> {
                val byteArrayOut = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var len:Int
                // Copies 1024-byte chunks until read returns -1; the stream is left open.
                while ((stream.read(buffer).also { len = it }) >= 0) {
                    byteArrayOut.write(buffer, 0, len)
                }
                // toString() uses the default charset, which is UTF-8 on Android and matches
                // write.
                byteArrayOut.toString()
            }
        }
    }
    /**
     * Loops until buf is full. For example, for 10 bytes it might read 4 and then 6. End of stream
     * before that throws EOFException.
     */
    private fun readFully(df: CommandInputStream, buf: ByteArray) {
        var off = 0
        while (off < buf.size) {
            val n = df.read(buf, off, buf.size - off)
            if (n < 0) throw java.io.EOFException()
            off += n
        }
    }
    override fun onBitmapReleased(bitmap: Bitmap, pool: x4.c_2) {
    }
    override fun u(id: Int, type: Int): com.google.android.gms.internal.ads.i1_2 {
        return when (mode) {
            2 -> com.google.android.gms.internal.ads.m0_2()
            else -> throw UnsupportedOperationException()
        }
    }
    /**
     * No cache file is given for any key.
     */
    override fun getCacheFile(key: u4.i_2): File? {
        return null
    }
    /**
     * In mode 0, codes 0 to 5 map to ah.f1_2 values. In all other modes, codes 0 to 2 map to
     * dh.h_2. Unlisted codes return null; for example, mode 10 with code 3 gives null.
     */
    override fun mapVisibility(i: Int): gh.q_2? {
        if(mode==0) {
            when (i) {
                0 -> return ah.f1_2.INTERNAL
                1 -> return ah.f1_2.PRIVATE
                2 -> return ah.f1_2.PROTECTED
                3 -> return ah.f1_2.PUBLIC
                4 -> return ah.f1_2.PRIVATE_TO_THIS
                5 -> return ah.f1_2.LOCAL
                else -> return null
            }
        }
        else{
            when(i){
                0-> return dh.h_2.NONE
                1-> return dh.h_2.INTERNAL_TO_CLASS_ID
                2-> return dh.h_2.DESC_TO_CLASS_ID
                else->return null
            }
        }
    }
    /**
     * The index passed on null (0 or 1) selects parameter 'a' or 'b' in the thrown message.
     * Otherwise the result is equals.
     */
    override fun areEquivalent(first: wh.y0_2?,
                               second: wh.y0_2?
    ): Boolean {
        if (first == null) {
            reportNullEqualityArgument(0)
            throw NullPointerException()
        }
        if (second == null) {
            reportNullEqualityArgument(1)
            throw NullPointerException()
        }
        return first==second
    }
    /**
     * The object must be a ByteBuffer; it is wrapped in d5.d0_2 as the extractor's data source.
     */
    override fun setDataSourceFromBuffer(extractor: MediaExtractor, o: Any) {
        extractor.setDataSource(d5.d0_2(o as ByteBuffer))
    }
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any) {
        retriever.setDataSource(d5.d0_2(o as ByteBuffer))
    }
    /**
     * Returns true only when m5.b_2.d writes without an IOException. Failures are logged only when
     * DEBUG is loggable for the tag.
     */
    override fun writeBuffer(o: Any, file: File, options: u4.m_2): Boolean {
        var result = false
        val buffer = o as ByteBuffer
        try {
            m5.b_2.d(buffer, file)
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
        }
        return result
    }
    /**
     * Logs only when ERROR logging is enabled for the GlideExecutor tag; the throwable is not
     * rethrown.
     */
    override fun logUncaught(r: Throwable) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", r)
        }
    }
    /**
     * Mode 22 builds an a5.e_2 around this instance. Mode 26 wraps the multiFactory loader from
     * Uri to ParcelFileDescriptor. Every other mode wraps the loader from a5.o_2 to InputStream.
     */
    override fun buildLoader(multiFactory: a5.c0_2): a5.x_2 {
        return when(mode){
            22->a5.e_2(android.support.v4.media.session.u(this, 11), 0)
            26->a5.d0_2(multiFactory.a(Uri::class.java,
                ParcelFileDescriptor::class.java), 0)
            else-> a5.h0_2(multiFactory.a(
                a5.o_2::class.java,
                InputStream::class.java))
        }
    }

}
