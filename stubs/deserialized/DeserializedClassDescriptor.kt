// Stand-in for kotlin-reflect's DeserializedClassDescriptor (R8 named it deserialized.DeserializedClassDescriptor), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package deserialized

import deserialization.DeserializationContext

interface DeserializedClassDescriptor {
    val context: DeserializationContext
    val protoContainer: Any?
}
