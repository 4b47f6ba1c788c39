// Stand-ins for Crashlytics' report model (R8 names fc.*; firebase-crashlytics is not a dependency), as the
// builders of app/database/ThemeBinding make them: a session event (h0_2), its app execution (i0_2), signal
// (j0_2), thread (l0_2) and frame (o0_2), and the parts they hold. Nothing reports them.
package fc

class h0_2(val a: Long?, val b: String?, val c: l1_2?, val d: m1_2?, val e: n1_2?)
class i0_2(val a: k1_2?, val b: t1_2?, val c: t1_2?, val d: Boolean?, val e: Int?)
class j0_2(val a: t1_2?, val b: g1_2?, val c: y0_2?, val d: h1_2?, val e: t1_2?)
class l0_2(val a: String?, val b: String?, val c: t1_2?, val d: g1_2?, val e: Int?)
class o0_2(val a: Long?, val b: String?, val c: String?, val d: Long?, val e: Int?)

class g1_2
class h1_2
class k1_2
class l1_2
class m1_2
class n1_2
class t1_2
class y0_2
