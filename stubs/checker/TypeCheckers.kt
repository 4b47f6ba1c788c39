// Stand-ins for kotlin-reflect's NewCapturedTypeConstructor and KotlinTypeRefiner (R8 named them
// checker.CapturedTypeConstructor / KotlinTypeRefinerImpl), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package checker

import holder.LazyValue
import model.TypeMarker

interface CapturedTypeConstructor {
    val lazySupertypes: LazyValue<*>
}

interface KotlinTypeRefinerImpl {
    fun refineType(type: TypeMarker): Any?
}
