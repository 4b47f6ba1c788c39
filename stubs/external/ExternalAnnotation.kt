package external

import annotations.AnnotationDescriptor

/* Stand-in for kotlin-reflect's internal PossiblyExternalAnnotationDescriptor (R8 named it external.ExternalAnnotation), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
interface ExternalAnnotation : AnnotationDescriptor {
    fun isExternal(): Boolean
}
