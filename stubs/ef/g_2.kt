// kotlin-reflect's lazy default type qualifiers under the R8 name ef.g_2: the stand-in holder.LazyValue.
package ef

typealias g_2 = holder.LazyValue<*>
