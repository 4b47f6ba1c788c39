package typesystem

import types.KotlinType
import types.TypeProjection

/* Stand-in for kotlin-reflect's internal TypeSystemContext and TypeParameterMarker (R8 named it typesystem.TypeSystemContext / TypeParameterMarker), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
interface TypeParameterMarker

interface TypeSystemContext {
    fun asFlexibleType(type: KotlinType): Any?
    fun asRawType(flexibleType: Any): Any?
    fun typeConstructor(type: KotlinType): Any?
    fun parameters(constructor: Any): Any?
    fun arguments(type: KotlinType?): Any?
    fun isStarProjection(projection: TypeProjection): Boolean
    fun projectedType(projection: TypeProjection): KotlinType
}
