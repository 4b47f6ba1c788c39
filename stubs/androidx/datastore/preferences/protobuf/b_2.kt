// Stand-in for protobuf-lite's MessageLite (R8 name, shaded in datastore-preferences) as app/concurrent/MultiTypeHolder.kt writes it.
package androidx.datastore.preferences.protobuf

abstract class b_2
