// Kotlin's Lazy (the resolver context's default type qualifiers) under its R8 name ef.g_2.
package ef

typealias g_2 = kotlin.Lazy<*>
