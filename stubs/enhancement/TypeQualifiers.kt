package enhancement

import types.KotlinType
import typesystem.TypeParameterMarker

/* Stand-in for kotlin-reflect's internal JavaTypeQualifiers, the qualifiers by index and TypeAndDefaultQualifiers (R8 named it enhancement.TypeQualifiers / QualifierMap / TypeAndDefaultQualifiers), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
class TypeQualifiers {
    companion object {
        @JvmField val NONE = TypeQualifiers()
    }
}

class QualifierMap(val byIndex: Map<Int, TypeQualifiers>?)

class TypeAndDefaultQualifiers(val type: KotlinType?, val defaultQualifiers: Any?, val typeParameter: TypeParameterMarker?)
