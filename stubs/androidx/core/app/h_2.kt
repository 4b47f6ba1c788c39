// Stand-in for the paid-event listener R8 merged into androidx.core.app.h_2 (kind 0: an app-open
// ad's); no ad loads here, so no paid event comes.
package androidx.core.app

class h_2(val target: Any?, val kind: Int) : i8.m_2, com.google.android.gms.tasks.Continuation<Any?, Any?> {
    /** Kind 29 (WidgetDao's report send): whether the send task succeeded. */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? = task.isSuccessful

    /** The target under the name Lottie's network cache (MultiWrapper) reads: its Context. */
    val b: Any? get() = target

    override fun a(adValue: i8.g_2) {}
}
