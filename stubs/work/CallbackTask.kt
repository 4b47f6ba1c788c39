// Stand-in for Crashlytics' data-collection task (R8 merge) that net/zallario/MultiHolder.kt submits;
// it sends nothing.
package work

class CallbackTask(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val value: Any?) : Runnable {
    override fun run() {}
}
