package signatures

import annotations.AnnotationDescriptor

/* Stand-in for kotlin-reflect's internal SignatureEnhancement's type enhancement and its AnnotationTypeQualifierResolver (R8 named it signatures.TypeEnhancer), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
abstract class TypeEnhancer {
    abstract val applicability: Any
    abstract val ignoreRawArguments: Boolean
    abstract fun qualifierResolver(): QualifierResolver

    interface QualifierResolver {
        fun findArgument(annotation: AnnotationDescriptor, name: names.Name): Any?
        fun enumEntryNames(argument: Any, onlyValues: Boolean): Collection<Any?>
        fun mergeDefaultQualifiers(defaults: Any?, annotations: Any?): Any?
    }
}
