// Stand-in for kotlin-reflect's DeserializationComponents (R8 named it components.DeserializationComponents), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package components

interface DeserializationComponents {
    val annotationLoader: Any?
}
