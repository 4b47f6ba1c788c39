// Stand-ins for kotlin-reflect's KotlinType (wh.TypeBase, the stand-in types.KotlinType), SimpleType with its
// constructor (wh.SimpleTypeBase) and TypeUtils (wh.TypeUtils), as app/ads4/PlayServicesConnector names them.
package wh

typealias TypeBase = types.KotlinType

interface SimpleTypeBase : types.KotlinType {
    fun typeConstructor(): Constructor

    interface Constructor {
        fun declaration(): Any?
    }
}

class TypeUtils {
    companion object {
        @JvmField val DEFAULT = TypeUtils()
    }
}
