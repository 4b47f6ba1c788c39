/*
 * Bundles unrelated roles chosen by which constructor runs, recorded in kind: 1 is a Play Services
 * client connection, 2 renders a linked chain of name and value entries as text, 3 carries a
 * type-qualifier resolution context, and 0 registers a screen-state broadcast receiver. The fields
 * registry, target, context, initialized and enabled are reused with a different meaning per kind,
 * and most methods cast them to the types one kind stores, so each method only works on the kind
 * it was written for. For kind 1 the client calls back onConnected, which sends one request and
 * then disconnects. The companion holds stateless helpers that work out the nullability of types
 * and type-parameter bounds and flatten a tree into a list.
 */
package app.ads4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.support.v4.media.session.j_2
import com.google.android.gms.internal.ads.bh_2
import com.google.android.gms.internal.ads.jx0
import com.google.android.gms.internal.ads.mx0
import com.google.android.gms.internal.ads.nx0
import com.google.android.gms.internal.ads.qc_2
import com.google.android.gms.internal.ads.qx0
import com.google.android.gms.internal.ads.sc_2
import com.google.android.gms.internal.measurement.m4_2
import java.lang.reflect.Array
import java.util.Arrays
import java.util.WeakHashMap
import d9.ConnectionCallbacks
import d9.ConnectionFailedListener
import ef.LazyValue
import fh.QualifiedName
import app.concurrent.DispatchReceiver
import hg.ClassRef
import if_.TypeEnhancement
import ig.AnnotatedItem
import ih.DescriptorHelpers
import mb.OptionalValue
import mj.ReceiverCompat
import app.equalizer.ui3.MultiLambda
import o8.ClientConfig
import pg.ApplicabilityType
import pg.BaseTypeQualifierResolver
import pg.QualifierDefaults
import pg.TypeQualifierResolver
import sg.ResolverComponents
import sg.TypeContext
import app.database.ResolverContext
import app.graph.JavaTypeParam
import wh.SimpleTypeBase
import wh.TypeBase
import wh.TypeUtils
import xg.Nullability
import xg.NullabilityInfo
import xg.TypeAndDefaults
import zh.TypeParam
import zh.TypeRef

class PlayServicesConnector : ConnectionCallbacks, ConnectionFailedListener {

    /**
     * Set by every constructor to 0, 1, 2 or 3; only toString reads it, to pick the kind 2
     * rendering.
     */
    val kind: Int

    /**
     * Kind 0 uses it as the already-registered guard; kind 2 uses it to drop entries whose value
     * is null.
     */
    var initialized = false

    /**
     * Holds the jx0 for kind 1, the head node of the entry chain for kind 2, the ResolverContext
     * for kind 3 and a WeakHashMap for kind 0.
     */
    val registry: Any?

    val target: Any?

    var context: Any? = null

    /**
     * Kind 1 uses it as the already-connected guard, kind 2 to drop empty values, kind 0 to choose
     * how unregister works.
     */
    var enabled = false

    override fun onConnectionSuspended(i: Int) {
        // do nothing
    }

    /**
     * The fresh Any in context serves only as the lock shared by onConnected and releaseResources;
     * the client gets this object as both its connection and failure callback.
     */
    constructor(context: Context, looper: Looper, e1: jx0) {
        kind = 1
        this.registry = e1
        this.context = Any()
        this.initialized = false
        this.enabled = false
        this.target = nx0(context, looper, this, this, 12800000)
    }

    constructor(s: String?, i: Int) : this(s)

    /**
     * The string becomes the prefix printed before the braces, and registry is the head node whose
     * d link starts the entry chain.
     */
    constructor(d: String?) {
        kind = 2
        this.registry = j_2(null as Any?)
        this.context = this.registry
        this.initialized = false
        this.enabled = false
        this.target = d
    }

    /**
     * Kind 3 stores the resolver state as given; the two flags carry no fixed meaning inside this
     * class beyond being stored.
     */
    constructor(d: AnnotatedItem?, b: Boolean, q: ResolverContext, context: ApplicabilityType, c: Boolean) {
        this.kind = 3
        this.target = d
        this.initialized = b
        this.registry = q
        this.context = context
        this.enabled = c
    }

    constructor(a: AnnotatedItem?, z: Boolean, y: ResolverContext, c: ApplicabilityType) : this(a, z, y, c, false)

    /**
     * Kind 0 leaves context null until register supplies one.
     */
    constructor() {
        kind = 0
        this.initialized = false
        this.registry = WeakHashMap<Any, Any>()
        this.target = DispatchReceiver(this, 11)
    }

    /**
     * The enabled guard under the lock means only the first connection callback sends the parcel;
     * any exception is swallowed and the client is always released afterwards.
     */
    override fun onConnected() {
        synchronized(context!!) {
            if (enabled)
                return
            enabled = true
            try {
                val qc: qc_2 = (this.target as nx0).p() as qx0
                val mx = mx0(1, (registry as jx0).e())
                val parcel = qc.h0()
                sc_2.c(parcel, mx)
                qc.k2(parcel, 2)
            } catch (e: Exception) {
            } finally {
                releaseResources()
            }
        }
    }

    /**
     * The client is disconnected only when t() or u() reports true, then pending Binder commands
     * are flushed.
     */
    fun releaseResources() {
        synchronized(context!!) {
            if ((this.target as nx0).t() || (this.target as nx0).u()) {
                (this.target as nx0).d()
            }
            Binder.flushPendingCommands()
        }
    }
    
    /**
     * Kind 3 only: registry must be a ResolverContext whose components are ResolverComponents.
     */
    fun getSettings(): TypeQualifierResolver {
        return ((this.registry as ResolverContext).components as ResolverComponents).qualifierResolver
    }

    /**
     * Resolves the root's qualifiers from its annotations and the lazily computed defaults, then
     * flattens the tree depth first with MultiLambda supplying children.
     */
    fun collectTypes(type: TypeRef): ArrayList<Any?> {
        val typeContext = TypeContext.instance
        val defaults = ((this.registry as ResolverContext).defaultQualifiers as LazyValue<*>).value as QualifierDefaults?
        val resolver: BaseTypeQualifierResolver = getSettings()
        val qualifiers = resolver.resolveQualifiers(defaults, (type as TypeBase).annotations())
        val root = TypeAndDefaults(type, qualifiers, null)
        val children = MultiLambda(this, 18, typeContext)
        val list = ArrayList<Any?>(1)
        collect(root, list, children)
        return list
    }

    /**
     * Idempotent: once initialized, later calls return without registering a second time.
     */
    @Synchronized
    fun register(q: Context) {
        if (initialized) {
            return
        }
        // Falls back to the passed context only when it has no application context.
        context = q.applicationContext ?: q
        bh_2.a(context as Context)
        val config = ClientConfig.instance
        this.enabled = config.flags.read(bh_2.o3) as Boolean
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.SCREEN_ON")
        intentFilter.addAction("android.intent.action.SCREEN_OFF")
        intentFilter.addAction("android.intent.action.USER_PRESENT")
        // The compat path is taken only when the flag is on and the device runs API 33 or newer.
        if (config.flags.read(bh_2.C9) as Boolean && Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.register(context as Context, target as BroadcastReceiver, intentFilter)
        } else {
            (context as Context).registerReceiver(target as BroadcastReceiver, intentFilter)
        }
        initialized = true
    }

    /**
     * With enabled set the receiver is only removed from the map and stays registered with the
     * system; otherwise the context unregisters it.
     */
    @Synchronized
    fun unregister(context: Context, broadcastReceiver: BroadcastReceiver?) {
        if (enabled) {
            (registry as MutableMap<Any?, Any?>).remove(broadcastReceiver)
        } else {
            context.unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onConnectionFailed(b: com.google.android.gms.common.b_2) {
        // do nothing
    }

    /**
     * Kind 2 prints the prefix then entries in chain order, separated by ", ", with named entries
     * as name=value. For example prefix p with entries (x, 1) and (no name, "") gives p{x=1, }
     * when enabled is false and p{x=1} when it is true.
     */
    override fun toString(): String {
        when (kind) {
            2 -> {
                val b = initialized
                val c = enabled
                val builder = StringBuilder(32)
                builder.append(target as String)
                builder.append('{')
                var j: j_2? = (this.registry as j_2).d as j_2?
                var s = ""
                while (j != null) {
                    val a = j.c
                    var z: Boolean = if (a == null) {
                        b
                    } else {
                        if (!c) {
                            false
                        } else if (a is CharSequence) {
                            if (a.length == 0) {
                                true
                            } else {
                                false
                            }
                        } else if (a is Collection<*>) {
                            a.isEmpty()
                        } else if (a is Map<*, *>) {
                            a.isEmpty()
                        } else if (a is OptionalValue<*>) {
                            !a.isPresent()
                        } else {
                            // Any other non-null value counts as empty only if it is a zero-length
                            // array.
                            a.javaClass.isArray && Array.getLength(a) == 0
                        }
                    }
                    if (!z) {
                        builder.append(s)
                        val str = j.b as String?
                        if (str != null) {
                            builder.append(str)
                            builder.append('=')
                        }
                        if (a != null && a.javaClass.isArray) {
                            // Wrapping the value in a one-element array and cutting the outer
                            // brackets prints nested array contents instead of an array identity.
                            val deepToString = Arrays.deepToString(arrayOf(a))
                            builder.append(deepToString, 1, deepToString.length - 1)
                        } else {
                            builder.append(a)
                        }
                        s = ", "
                    }
                    j = j.d as j_2?
                }
                builder.append('}')
                return builder.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    companion object {
        /**
         * Returns null for non-Java parameters, for bounds that all pass e0, and when no bound has
         * a definite or enhanced nullability. Bounds without an enhancement are dropped from the
         * enhanced list, and NULLABLE needs every remaining bound to pass k0.
         */
        fun nullabilityOf(param: TypeParam): NullabilityInfo? {
            if (param !is JavaTypeParam) {
                return null
            }
            val bounds = m4_2.R(param) as List<TypeRef>
            if (bounds.all { m4_2.e0(it) }) {
                return null
            }
            val effectiveBounds: List<TypeRef>
            if (bounds.any { getNullability(it) != null }) {
                effectiveBounds = bounds
            } else {
                if (!bounds.any { TypeEnhancement.enhancedType(it as TypeBase) != null }) {
                    return null
                }
                val enhancedBounds = ArrayList<TypeRef>()
                for (bound in bounds) {
                    val enhanced = TypeEnhancement.enhancedType(bound as TypeBase)
                    if (enhanced != null) {
                        enhancedBounds.add(enhanced)
                    }
                }
                effectiveBounds = enhancedBounds
            }
            val nullable = effectiveBounds.all { m4_2.k0(it) }
            return NullabilityInfo(
                if (nullable) Nullability.NULLABLE else Nullability.NOT_NULL,
                effectiveBounds !== bounds)
        }


        /**
         * Returns null when the type's declaration is not a ClassRef.
         */
        fun getClassDescriptor(const: SimpleTypeBase): QualifiedName? {
            val typeUtils = TypeUtils.DEFAULT
            val classRef = const.typeConstructor().declaration() as? ClassRef
            return if (classRef != null) DescriptorHelpers.fqNameOf(classRef) else null
        }

        /**
         * A lower bound passing i0 makes the type NULLABLE and an upper bound failing it makes it
         * NOT_NULL; a bound pair between these yields null. Non-flexible types use their own
         * simple form for both bounds.
         */
        fun getNullability(type: TypeRef): Nullability? {
            val flexible = m4_2.h(type)
            var lowerBound = if (flexible != null) m4_2.t0(flexible) else null
            if (lowerBound == null) {
                lowerBound = m4_2.j(type)!!
            }
            if (m4_2.i0(lowerBound)) {
                return Nullability.NULLABLE
            }
            val flexible2 = m4_2.h(type)
            var upperBound = if (flexible2 != null) m4_2.M0(flexible2) else null
            if (upperBound == null) {
                upperBound = m4_2.j(type)!!
            }
            if (!m4_2.i0(upperBound)) {
                return Nullability.NOT_NULL
            }
            return null
        }



        /**
         * Pre-order: each node is added before its children, so a root with children A and B,
         * where A has child C, yields root, A, C, B; a null child list marks a leaf.
         */
        fun collect(o: Any?, list: ArrayList<Any?>, a: MultiLambda) {
            list.add(o)
            val iterable = a.invoke(o) as Iterable<*>?
            if (iterable != null) {
                for (e in iterable) {
                    collect(e, list, a)
                }
            }
        }
    }

}
