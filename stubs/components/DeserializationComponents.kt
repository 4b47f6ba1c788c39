// Stand-in for kotlin-reflect's DeserializationComponents (R8 name components.DeserializationComponents), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package components

abstract class DeserializationComponents {
    abstract val annotationLoader: Any
}
