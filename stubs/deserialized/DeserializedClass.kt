package deserialized

import descriptors.ClassDescriptor
import resolver.ResolverContext

/* Stand-in for kotlin-reflect's internal DeserializedClassDescriptor and DeserializedAnnotations (R8 named it deserialized.DeserializedClass / DeserializedAnnotations), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
abstract class DeserializedClass : ClassDescriptor {
    abstract val context: ResolverContext
}

/** Annotations computed on first use. */
class DeserializedAnnotations(val storageManager: Any, private val compute: () -> Any?) {
    /**
     * Computed by Kotlin's lazy; kotlin-reflect's class asks storageManager instead.
     */
    val annotations by lazy { compute() }
}
