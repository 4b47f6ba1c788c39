// Stand-ins for kotlin-reflect's DeserializationContext, AnnotationAndConstantLoader and
// DeserializedTypeParameterDescriptor (R8 named them deserialization.*), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package deserialization

import metadata.EnumEntryProto
import metadata.TypeParameterProto
import naming.NameResolver

interface DeserializationContext {
    val components: Any?
    val nameResolver: Any?
}

interface AnnotationLoader {
    fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): List<*>

    fun loadEnumEntryAnnotations(container: Any?, proto: EnumEntryProto): List<*>
}

interface DeserializedTypeParameter {
    val context: DeserializationContext
}
