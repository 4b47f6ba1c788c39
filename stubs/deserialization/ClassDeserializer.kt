package deserialization

import descriptors.ClassDescriptor
import names.ClassId

/* Stand-in for kotlin-reflect's internal ClassDeserializer and DeserializationConfiguration (R8 named it deserialization.ClassDeserializer / DeserializationConfig), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
interface ClassDeserializer {
    fun deserializeClass(classId: ClassId, classData: Any): ClassDescriptor?
}

interface DeserializationConfig {
    val metadataVersion: Any?
}
