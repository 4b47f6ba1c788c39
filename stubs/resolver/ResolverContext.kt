package resolver

/* Stand-in for kotlin-reflect's internal LazyJavaResolverContext (R8 named it resolver.ResolverContext), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
abstract class ResolverContext {
    abstract val components: Any
    /** The lazily computed default type qualifiers (app/ads4/PlayServicesConnector kind 3). */
    abstract val defaultQualifiers: Any
    abstract fun storageManager(): Any
}
