// Stand-ins for kotlin-reflect's JavaResolverComponents' qualifier resolver and its classic type system context
// (R8 names sg.ResolverComponents, sg.TypeContext), as app/ads4/PlayServicesConnector kind 3 names them.
package sg

abstract class ResolverComponents {
    abstract val qualifierResolver: pg.TypeQualifierResolver
}

abstract class TypeContext : typesystem.TypeSystemContext {
    companion object {
        lateinit var instance: TypeContext
    }
}
