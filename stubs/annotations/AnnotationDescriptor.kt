package annotations

/* Stand-in for kotlin-reflect's internal AnnotationDescriptor (R8 named it annotations.AnnotationDescriptor), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
interface AnnotationDescriptor
