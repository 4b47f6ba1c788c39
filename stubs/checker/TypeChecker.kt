// Stand-ins for kotlin-reflect's captured type constructor and type refiner (R8 names in checker), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package checker

abstract class CapturedTypeConstructor {
    abstract val lazySupertypes: holder.LazyValue<*>
}

abstract class KotlinTypeRefinerImpl {
    abstract fun refineType(type: model.TypeMarker): Any?
}
