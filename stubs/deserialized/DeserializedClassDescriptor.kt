// Stand-in for kotlin-reflect's DeserializedClassDescriptor (R8 name deserialized.DeserializedClassDescriptor), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package deserialized

abstract class DeserializedClassDescriptor {
    abstract val context: deserialization.DeserializationContext
    abstract val protoContainer: Any?
}
