// Stand-in for protobuf-lite's CodedOutputStream (R8 names) with the writes app/concurrent/MultiTypeHolder.kt
// (its CodedOutputStreamWriter kind) calls; i is the writer that wraps it.
package androidx.datastore.preferences.protobuf

abstract class p_2 {
    @JvmField
    var i: kotlin.Any? = null

    abstract fun Y0(fieldNumber: Int, value: b_2, schema: j1_2)
    abstract fun S0(fieldNumber: Int, value: Int)
    abstract fun U0(fieldNumber: Int, value: Long)
    abstract fun d1(fieldNumber: Int, value: Int)
    abstract fun f1(fieldNumber: Int, value: Long)
    abstract fun O0(fieldNumber: Int, value: Boolean)
    abstract fun Q0(fieldNumber: Int, value: i_2)
    abstract fun W0(fieldNumber: Int, value: Int)
    abstract fun c1(fieldNumber: Int, wireType: Int)
}
