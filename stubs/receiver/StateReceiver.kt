// Stand-in for the R8-merged receiver (kinds over an owner) that app/diskcache/DiskCacheEditor.kt's kind 3
// (Glide's connectivity monitor) creates; it receives nothing here.
package receiver

class StateReceiver(@JvmField val owner: Any?, @JvmField val kind: Int)
