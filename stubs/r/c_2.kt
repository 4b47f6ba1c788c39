// androidx.collection's ArraySet under its R8 name r.c_2.
package r

typealias c_2 = androidx.collection.ArraySet<*>
