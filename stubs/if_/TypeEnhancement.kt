// Stand-in for kotlin-reflect's TypeWithEnhancement lookup (R8 name if_.TypeEnhancement): a type's enhancement,
// none for a type that has none.
package if_

import types.KotlinType

object TypeEnhancement {
    interface Enhanced : KotlinType {
        val enhancement: KotlinType
    }

    fun enhancedType(type: KotlinType): KotlinType? = (type as? Enhanced)?.enhancement
}
