package support

import resolver.ResolverContext

/* Stand-in for kotlin-reflect's internal LazyJavaAnnotationsKt.resolveAnnotations (R8 named it support.LazyAnnotations), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
object LazyAnnotations {
    /** The owner's annotations, read when first asked for. */
    class Annotations(val context: ResolverContext, val owner: Any?)

    fun resolveAnnotations(context: ResolverContext, owner: Any?): Annotations = Annotations(context, owner)
}
