// Stand-ins for kotlin-reflect's LazyWrappedType, SimpleType, supertypes source, type constructor and
// UnwrappedType (R8 named them types.*), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package types

import checker.KotlinTypeRefinerImpl

interface LazyWrappedType {
    val computation: () -> Any?
}

/** A class's type without arguments; [declaration] is the class. */
open class SimpleType(val declaration: Any?)

interface SupertypesSource {
    fun supertypes(): Any?
}

interface TypeConstructorBase

interface UnwrappedType {
    fun refine(refiner: KotlinTypeRefinerImpl): Any?
}
