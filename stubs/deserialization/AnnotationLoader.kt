// Stand-ins for kotlin-reflect's annotation loader, deserialization context and deserialized type parameter
// (R8 names in deserialization), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package deserialization

interface AnnotationLoader {
    fun loadTypeParameterAnnotations(proto: metadata.TypeParameterProto, nameResolver: naming.NameResolver): List<*>
    fun loadEnumEntryAnnotations(container: Any?, proto: metadata.EnumEntryProto): Any?
}

interface DeserializationContext {
    val components: Any
    val nameResolver: Any
}

abstract class DeserializedTypeParameter {
    abstract val context: DeserializationContext
}
