// Stand-ins for kotlin-reflect's type-checking types under their R8 names, as net/zallario/BitmapScaler.kt's
// type kinds name them: the type constructor (y0_2: a = its declaration, c = its parameters), KotlinType (z_2: b0 =
// its member scope), UnwrappedType (o1_2: J0 = its constructor, Q0_2 = the type made nullable or not), the
// flexible (t_2: b/c = lower/upper bound) and definitely-not-null (p_2) types, the type-alias expansion (n0_2) and
// the checks the not-null maker asks (m1_2.f, c_2.a with u0_2.a's policy). Nothing in the app builds a type.
package wh

interface y0_2 {
    fun a(): Any?
    fun c(): List<y0_2>
}

interface z_2 {
    fun b0(): ph.m_2
}

abstract class o1_2 : z_2 {
    abstract fun J0(): y0_2
    abstract fun Q0_2(nullable: Boolean): o1_2
}

abstract class t_2(@JvmField val b: o1_2, @JvmField val c: o1_2) : o1_2()

/** The original type, marked as never null; it keeps the original's constructor and scope. */
class p_2(@JvmField val original: o1_2, @JvmField val useCorrectedNullability: Boolean) : o1_2() {
    override fun J0(): y0_2 = original.J0()
    override fun Q0_2(nullable: Boolean): o1_2 = if (nullable) original.Q0_2(true) else this
    override fun b0(): ph.m_2 = original.b0()

    companion object {
        @JvmField val d: Any = this
    }
}

class n0_2(@JvmField val parent: n0_2?, @JvmField val descriptor: kg.g_2, @JvmField val arguments: List<*>, @JvmField val mapping: Map<*, *>)

object m1_2 {
    /** Whether the type may hold null: its declaration is a type parameter (a bound is not known here). */
    @JvmStatic fun f(type: o1_2): Boolean = type.J0().a() is hg.a1_2
}

object c_2 {
    /** Whether a supertype of the type is known not to be null: only a definitely-not-null type is, here. */
    @JvmStatic fun a(state: Any?, type: o1_2, policy: Any?): Boolean = type is p_2
}

object u0_2 {
    @JvmField val a: Any = this
}
