/*
 * Holds one object's fields in five untyped slots (value, label, target, extra, data), with an
 * integer kind recording which layout is in use. Each constructor fills the slots for one kind,
 * and the setters, getters and build methods cast the slots back to the types that kind expects,
 * so calling a method meant for a different kind fails with a ClassCastException. For kind 21 the
 * order is: construct, then setUrl, setMethod, addHeader and setTag in any order, then
 * buildRequest. The companion hashes certificates, parses the caller XML used by the kind-9
 * constructor, and inflates the kind-4 view binding.
 */
package app.database

import android.accounts.Account
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.database.AppDatabase

import app.settings.KnownCallerInfo as KnownCaller
import app.settings.KnownSignature
import app.settings.WHITESPACE_REGEX

import fc.g1_2
import fc.h0_2
import fc.h1_2
import fc.i0_2
import fc.j0_2
import fc.k1_2
import fc.l0_2
import fc.l1_2
import fc.m1_2
import fc.n1_2
import fc.t1_2
import fc.y0_2

import hg.c0_2

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.regex.Matcher

import okhttp3.internal.http.HttpMethod

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import si.f0_2

import app.database.EqualizerDeleteUpdateAdapter
import app.database.EqualizerStatement

class ThemeBinding {
    /**
     * Chooses which slot layout applies; it is set only by the constructors, and no method checks
     * it before casting.
     */
    var kind: Int
    var data: Any? = null
    var label: Any? = null
    var target: Any? = null
    var value: Any? = null
    var extra: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kind 12 starts with data set to w9.a_2.b, the same type buildSession casts data to, so a
        // session built without setting data gets this default.
        if (kind == 12) {
            data = w9.a_2.b
        } else if (kind == 21) {
            // Kind 21 defaults: no tags, method "GET" and an empty q7.l_2 for addHeader. The url
            // stays null, so buildRequest throws until setUrl is called.
            data = Collections.emptyMap<Any, Any>()
            label = "GET"
            target = q7.l_2()
        }
    }

    /**
     * Kind 20 with sg.a_2 components, which getDescriptor and getSettings require. target and
     * extra share one delegate, and data is built from this object after the other slots are set.
     */
    constructor(components: sg.a_2, typeParameterResolver: sg.h_2, delegateForDefaultTypeQualifiers: ef.g_2) {
        kind = 20
        value = components
        label = typeParameterResolver
        target = delegateForDefaultTypeQualifiers
        extra = delegateForDefaultTypeQualifiers
        data = p2.h_2(this, typeParameterResolver)
    }

    /**
     * Positional constructor in slot order value, label, target, extra, data. inflate uses it for
     * kind 4 and the kind-19 constructor passes a null data.
     */
    constructor(value: Any?, label: Any?, target: Any?, extra: Any?, data: Any?, kind: Int) {
        this.kind = kind
        this.value = value
        this.label = label
        this.target = target
        this.extra = extra
        this.data = data
    }

    fun getRootLayout() : ConstraintLayout? {
        return value as ConstraintLayout?
    }

    /**
     * Valid only when value holds an sg.a_2; the other kind-20 constructor stores a
     * JavaResolverComponents, so those objects use module() instead.
     */
    fun getDescriptor() : c0_2 {
        return (value as sg.a_2).module
    }

    fun getSettings() : vh.t_2 {
        return (value as sg.a_2).storageManager
    }

    /**
     * Kind 0 keeps the database in value and builds two adapters and two statements over it, with
     * variants 0 and 1 of each type.
     */
    constructor(songDao: AppDatabase) {
        kind = 0
        value = songDao
        label = EqualizerDeleteUpdateAdapter(songDao, 0)
        target = EqualizerDeleteUpdateAdapter(songDao, 1)
        extra = EqualizerStatement(songDao, 0)
        data = EqualizerStatement(songDao, 1)
    }

    /**
     * Reopens an existing request for editing as kind 21, taking url, method, body, tags and a
     * builder from request.c, so buildRequest can produce a changed request.
     */
    constructor(request: f0_2) {
        kind = 21
        data = Collections.emptyMap<Any, Any>()
        value = request.a
        label = request.b
        extra = request.d
        val tags = request.e
        // A non-empty tag map is copied into a LinkedHashMap so setTag never writes into the
        // source request's map.
        data = if (tags.isEmpty()) Collections.emptyMap() else LinkedHashMap(tags)
        target = request.c.newBuilder()
    }

    /**
     * Kind 13 copies all five fields of an existing h0_2 so buildEvent can rebuild it; variant is
     * ignored.
     */
    constructor(clientInfo: h0_2, variant: Int) {
        kind = 13
        value = clientInfo.a
        label = clientInfo.b
        target = clientInfo.c
        extra = clientInfo.d
        data = clientInfo.e
    }

    /**
     * Kind 14 copies an i0_2 so buildExecution can rebuild it; variant is ignored.
     */
    constructor(timing: i0_2, variant: Int) {
        kind = 14
        value = timing.a
        label = timing.b
        target = timing.c
        extra = timing.d
        data = timing.e
    }

    constructor(clientInfo: h0_2) : this(clientInfo, 0) {
        kind = 13
    }

    constructor(timing: i0_2) : this(timing, 0) {
        kind = 14
    }

    /**
     * Kind 19 stores input, text, matcher and parent in value, label, target and extra, and leaves
     * data null.
     */
    constructor(input: String, text: String, matcher: Matcher, parent: ie.l_2) : this(input, text, matcher, parent, null, 19)

    fun setUrl(httpUrl: si.u?) {
        if (httpUrl == null) {
            throw NullPointerException("url == null")
        }
        value  = httpUrl
    }

    /**
     * Checks run in order: null, empty, then body rules. setMethod("GET", body) fails because GET
     * permits no body, setMethod("POST", null) fails because POST is in the body-required list,
     * and setMethod("DELETE", null) passes both checks.
     */
    fun setMethod(str: String?, body: si.i0_2?) {
        if (str == null) {
            throw NullPointerException("method == null")
        }
        if (str.length == 0) {
            throw IllegalArgumentException("method.length() == 0")
        }
        if (body != null && !HttpMethod.permitsRequestBody(str)) {
            throw IllegalArgumentException("method $str must not have a request body.")
        }
        if (body == null && (str == "POST" || str == "PUT" || str == "PATCH" || str == "PROPPATCH" || str == "REPORT")) {
            throw IllegalArgumentException("method $str must have a request body.")
        }
        label  = str
        extra  = body
    }

    /**
     * Works only while target holds a q7.l_2, as the int constructor sets for kind 21.
     */
    fun addHeader(name: String) {
        (target as q7.l_2).add(name)
    }

    /**
     * Tags are keyed by their Class, so a second tag of the same class replaces the first, and a
     * null value removes it. type.cast throws if t is not an instance of type.
     */
    fun <T> setTag(type: Class<out T?>?, t: Any?) {
        if (type == null) {
            throw NullPointerException("type == null")
        }
        if (t == null) {
            (data as MutableMap<Any, Any?>).remove(type)
        } else {
            // The shared empty map is read-only, so replace it before the first put
            if ((data as MutableMap<Any, Any?>).isEmpty()) {
                data = LinkedHashMap<Any, Any?>()
            }
            (data as MutableMap<Any, Any?>).put(type, type.cast(t))
        }
    }

    /**
     * Hands the whole builder to f0_2, which reads the slots directly; only the url is checked
     * here.
     */
    fun buildRequest() : f0_2 {
        if (value  == null) {
            throw IllegalStateException("url == null")
        }
        return f0_2(this)
    }

    /**
     * No field is checked, so null slots reach the d9.f_2 constructor unchanged.
     */
    fun buildSession() : d9.f_2 {
        return d9.f_2(value as Account?, label as r.c_2?, target as String?, extra as String?, data as w9.a_2?)
    }

    fun buildExecution() : i0_2 {
        // Each missing field appends a space and its name, so with both missing the message reads
        // "Missing required properties: execution uiOrientation". label, target and extra are
        // optional.
        var str = ""
        if (value == null) {
            str += " execution"
        }
        if (data == null) {
            str += " uiOrientation"
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return i0_2(value as k1_2?, label as t1_2?, target as t1_2?, extra as Boolean?, data as Int?)
    }

    /**
     * value, label, target and extra are required; a missing timestamp and device gives "Missing
     * required properties: timestamp device". data may stay null.
     */
    fun buildEvent() : h0_2 {
        var str = ""
        if (value == null) {
            str += " timestamp"
        }
        if (label == null) {
            str += " type"
        }
        if (target == null) {
            str += " app"
        }
        if (extra == null) {
            str += " device"
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return h0_2(value as Long?, label as String?, target as l1_2?, extra as m1_2?, data as n1_2?)
    }

    /**
     * Only extra and data are required; value, label and target pass through even when null.
     */
    fun buildSignal() : j0_2 {
        var str = ""
        if (extra == null) {
            str += " signal"
        }
        if (data == null) {
            str += " binaries"
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return j0_2(value as t1_2?, label as g1_2?, target as y0_2?, extra as h1_2?, data as t1_2?)
    }

    /**
     * value, target and data are required; label and extra may be null.
     */
    fun buildThread() : l0_2 {
        var str = ""
        if (value == null) {
            str += " type"
        }
        if (target == null) {
            str += " frames"
        }
        if (data == null) {
            str += " overflowCount"
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return l0_2(value as String?, label as String?, target as t1_2?, extra as g1_2?, data as Int?)
    }

    /**
     * value, label, extra and data are required; target, passed as the third argument, may be
     * null.
     */
    fun buildFrame() : fc.o0_2 {
        var str = ""
        if (value == null) {
            str += " pc"
        }
        if (label == null) {
            str += " symbol"
        }
        if (extra == null) {
            str += " offset"
        }
        if (data == null) {
            str += " importance"
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return fc.o0_2(value as Long?, label as String?, target as String?, extra as Long?, data as Int?)
    }

    /**
     * Builds with no required-field check.
     */
    fun buildResult() : xc.a_2 {
        return xc.a_2(value as String?, label as String?, target as String?, extra as xc.b_2?, data as xc.d_2?)
    }

    companion object {
        fun certificateHash(input: ByteArray): String {
            try {
                val instance = MessageDigest.getInstance("SHA256")
                instance.update(input)
                val digest = instance.digest()
                // Each digest byte becomes two lowercase hex digits joined by colons, so bytes
                // 0x0A, 0xFF give "0a:ff", and a 32-byte SHA-256 digest gives 95 characters.
                return digest.joinToString(":") { String.format("%02x", it) }
            } catch (e: NoSuchAlgorithmException) {
                // Runs the pj calls tagged "PackageValidator", then rethrows as an unchecked
                // RuntimeException, so callers never get a partial hash.
                pj.b_2.a.d("PackageValidator")
                e.toString()
                pj.a_2.c()
                throw RuntimeException("Could not find SHA256 hash algorithm", e)
            }
        }

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ThemeBinding {
            // attachToRoot is false, so the root is returned detached and the caller adds it to
            // parent.
            val root = inflater.inflate(R.layout.fragment_import, parent, false)
            // Each required child is looked up in turn, and the first one missing throws before
            // any later lookup runs.
            val bannerBottom = ViewBindings.findChildViewById<View>(root, R.id.bannerBottom) as ConstraintLayout? ?: return onCreateView(root, R.id.bannerBottom)
            val imgBack = ViewBindings.findChildViewById<View>(root, R.id.imgBack) as AppCompatImageView? ?: return onCreateView(root, R.id.imgBack)
            val rcvSource = ViewBindings.findChildViewById<View>(root, R.id.rcvSource) as RecyclerView? ?: return onCreateView(root, R.id.rcvSource)
            val tvTitle = ViewBindings.findChildViewById<View>(root, R.id.tvTitle) as AppCompatTextView? ?: return onCreateView(root, R.id.tvTitle)
            // Slot order makes getRootLayout return the root, with bannerBottom, imgBack,
            // rcvSource and tvTitle in label, target, extra and data.
            return ThemeBinding(root as ConstraintLayout, bannerBottom, imgBack, rcvSource, tvTitle, 4)
        }

        private fun onCreateView(rootView: View, missingId: Int): Nothing {
            // Reports the missing view by its resource name, such as "Missing required view with
            // ID: " followed by that name, rather than by its number.
            val missingIdName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingIdName")
        }

        fun parseSigningCertificate(parser: XmlResourceParser): KnownCaller {
            // Attributes must be read before nextText, which moves the parser off the start tag.
            val name = parser.getAttributeValue(null, "name")
            val packageName = parser.getAttributeValue(null, "package")
            val isRelease = parser.getAttributeBooleanValue(null, "release", false)
            // Whitespace is removed before decoding so line-wrapped Base64 in the XML decodes, and
            // the decoded certificate is hashed so it is stored in the same colon-hex form as the
            // platform signature.
            val certificate = Base64.decode(WHITESPACE_REGEX.replace(parser.nextText(), ""), 0)
            val signatureDigest = certificateHash(certificate)
            val signature = KnownSignature(signatureDigest, isRelease)
            val signatures = linkedSetOf(signature)
            return KnownCaller(name, packageName, signatures)
        }

        fun parseSignatures(parser: XmlResourceParser): KnownCaller {
            val name = parser.getAttributeValue(null, "name")
            val packageName = parser.getAttributeValue(null, "package")
            val signatures = LinkedHashSet<KnownSignature>()

            // Every event before the first END_TAG is read as one child whose text is a signature.
            // nextText leaves the parser on that child's end tag, so the next call reaches either
            // the next child or this element's own closing tag.
            var event = parser.next()
            while (event != XmlPullParser.END_TAG) {
                val isRelease = parser.getAttributeBooleanValue(null, "release", false)
                val signature = WHITESPACE_REGEX.replace(parser.nextText(), "")
                // Lowercased to the same case as the hex that certificateHash produces.
                signatures.add(KnownSignature(signature.lowercase(Locale.getDefault()), isRelease))
                event = parser.next()
            }

            return KnownCaller(name, packageName, signatures)
        }
    }

    /**
     * Kind 9 loads every allowed caller from the XML resource into target, keyed by package name,
     * and stores the platform package's signature hash in extra.
     */
    constructor(context: Context) {
        kind = 9
        data = LinkedHashMap<Any, Any>()
        val openXmlResourceParser = context.resources.getXml(R.xml.allowed_media_browser_callers)
        value = context.applicationContext
        label = (value as Context).packageManager

        val callerChecksMap = mutableMapOf<String, KnownCaller>()

        // Entries for a package that is already known add their signatures to it
        fun validateCall(callerInfo: KnownCaller?) {
            // Merging means two entries for one package leave one KnownCaller, the first one read,
            // whose signature set holds both. A repeated signature is stored once because the set
            // removes duplicates.
            if (callerInfo == null) return
            val key = callerInfo.packageName
            val previousValue = callerChecksMap[key]
            if (previousValue != null) {
                previousValue.signatures.addAll(callerInfo.signatures)
            } else {
                callerChecksMap[key] = callerInfo
            }
        }

        try {
            var eventType = openXmlResourceParser.next()
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Start tags with any other name are skipped, and their children are still
                    // visited by the outer loop.
                    val knownCaller = when (openXmlResourceParser.name) {
                        "signing_certificate" -> parseSigningCertificate(openXmlResourceParser)
                        "signature" -> parseSignatures(openXmlResourceParser)
                        else -> null
                    }
                    validateCall(knownCaller)
                }
                eventType = openXmlResourceParser.next()
            }
        } catch (e: XmlPullParserException) {
            // A parse or read error ends the walk, but callers already merged stay in the map.
            pj.b_2.a.d("PackageValidator")
            e.toString()
            pj.a_2.c()
        } catch (e: IOException) {
            pj.b_2.a.d("PackageValidator")
            e.toString()
            pj.a_2.c()
        }

        target = callerChecksMap

        val platformSig = (label as PackageManager).getPackageInfo("android", PackageManager.GET_SIGNATURES or PackageManager.GET_PERMISSIONS)
        // A hash is taken only when the "android" package reports exactly one signature; with none
        // or several, the value is null and the next line throws IllegalStateException.
        val certSignature = platformSig?.signatures?.takeIf { it.size == 1 }?.first()?.toByteArray()?.let { certificateHash(it) }

        extra = certSignature ?: error("Platform signature not found")
    }

    /** Kind 20 (the Java resolver context) as TaggedFunction0's kotlin-reflect tags build and read it. */
    constructor(components: javacontext.JavaResolverComponents, typeParameterResolver: javacontext.TypeParameterResolver, delegateForDefaultTypeQualifiers: holder.LazyValue<*>) {
        // target and extra hold the same delegate, so defaultQualifiersLazy and qualifiersDelegate
        // return the same object, and data stays null.
        kind = 20
        value = components
        label = typeParameterResolver
        target = delegateForDefaultTypeQualifiers
        extra = delegateForDefaultTypeQualifiers
    }

    /**
     * Uncast read-only views of the kind-20 slots.
     */
    val components: Any? get() = value
    val typeParameterResolver: Any? get() = label
    val defaultQualifiersLazy: Any? get() = target
    val qualifiersDelegate: Any? get() = extra

    /**
     * Valid only for objects built by the JavaResolverComponents constructor; for the sg.a_2 form,
     * use getDescriptor.
     */
    fun module(): descriptors.ModuleDescriptor = (value as javacontext.JavaResolverComponents).module
}
