// Stand-in for kotlin-reflect's NotNullLazyValue (R8 named it holder.LazyValue), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package holder

interface LazyValue<T> {
    fun getValue(): T
}
