// Stand-ins for kotlin-reflect's annotation type-qualifier resolvers and default qualifiers (R8 names pg.*), as
// app/ads4/PlayServicesConnector kind 3 names them; kotlin-reflect keeps them internal, so these only let it compile.
package pg

typealias ApplicabilityType = javaload.QualifierApplicability

class QualifierDefaults

abstract class BaseTypeQualifierResolver {
    abstract fun resolveQualifiers(defaults: QualifierDefaults?, annotations: Any?): QualifierDefaults?
}

abstract class TypeQualifierResolver : BaseTypeQualifierResolver()
