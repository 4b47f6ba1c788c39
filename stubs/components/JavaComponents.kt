package components

import javaload.ClassRequest

/* Stand-in for kotlin-reflect's internal JavaResolverComponents (R8 named it components.JavaComponents), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
abstract class JavaComponents {
    abstract val classFinder: ClassFinder
    abstract val kotlinClassFinder: Any
    abstract val syntheticParts: Any
    abstract val sourceElementFactory: Any
    abstract val descriptorResolver: DescriptorResolver

    /** JavaClassFinder. */
    interface ClassFinder {
        fun findClass(request: ClassRequest): Any?
    }

    /** DeserializedDescriptorResolver with its components. */
    interface DescriptorResolver {
        fun components(): Components
        fun readClassData(kotlinClass: Any): Any?
    }

    interface Components {
        val configuration: Any
        val classDeserializer: Any
    }
}
