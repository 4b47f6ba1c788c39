// Stand-ins for kotlin-reflect's type parameter marker (zh.TypeParam, with its upper bounds) and its KotlinType
// (zh.TypeRef, the stand-in types.KotlinType), as app/ads4/PlayServicesConnector names them.
package zh

typealias TypeRef = types.KotlinType

interface TypeParam {
    val upperBounds: List<types.KotlinType>
}
