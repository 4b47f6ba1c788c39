// Stand-ins for kotlin-reflect's lazy wrapped, simple and unwrapped types, supertypes source and type constructor
// (R8 names in types), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package types

interface LazyWrappedType {
    val computation: () -> Any?
}

interface SimpleType

interface SupertypesSource {
    fun supertypes(): Any?
}

interface TypeConstructorBase

interface UnwrappedType {
    fun refine(refiner: checker.KotlinTypeRefinerImpl): Any?
}
