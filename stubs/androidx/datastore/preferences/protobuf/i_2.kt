// Stand-in for protobuf-lite's ByteString (R8 name, shaded in datastore-preferences) as app/concurrent/MultiTypeHolder.kt writes it.
package androidx.datastore.preferences.protobuf

abstract class i_2
