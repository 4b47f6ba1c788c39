// Stand-in for protobuf-lite's Schema (R8 name): writes a message's fields through a writer (b = writeTo).
package androidx.datastore.preferences.protobuf

interface j1_2 {
    fun b(message: kotlin.Any?, writer: kotlin.Any?)
}
