// Stand-in for kotlin-reflect's classic type system helpers that R8 merged under m4_2, as
// app/ads4/PlayServicesConnector calls them: a type parameter's upper bounds (R), error (e0), nullable (k0) and
// marked-nullable (i0) checks, and a flexible type (h) with its lower (t0) and upper (M0) bounds; a type that
// is not flexible is its own simple type (j); and, as net/zallario/BitmapScaler.kt calls it, v makes the
// type-checker state for the given context (the last argument is the defaults mask): no state is kept here, so it
// gives none.
package com.google.android.gms.internal.measurement

import types.KotlinType

object m4_2 {
    interface FlexibleType : KotlinType {
        val lowerBound: KotlinType
        val upperBound: KotlinType
    }

    interface Marked : KotlinType {
        val isMarkedNullable: Boolean
        val isError: Boolean
    }

    @JvmStatic fun R(param: zh.TypeParam): List<KotlinType> = param.upperBounds
    @JvmStatic fun e0(type: KotlinType): Boolean = (type as? Marked)?.isError == true
    @JvmStatic fun i0(type: KotlinType): Boolean = (type as? Marked)?.isMarkedNullable == true
    /**
     * Counts only a marked-nullable type, or a flexible type whose upper bound is marked nullable;
     * kotlin-reflect also counts a type parameter with a nullable upper bound.
     */
    @JvmStatic fun k0(type: KotlinType): Boolean = i0(type) || (h(type)?.let { i0(it.upperBound) } ?: false)
    @JvmStatic fun h(type: KotlinType): FlexibleType? = type as? FlexibleType
    @JvmStatic fun t0(flexible: FlexibleType): KotlinType = flexible.lowerBound
    @JvmStatic fun M0(flexible: FlexibleType): KotlinType = flexible.upperBound
    @JvmStatic fun j(type: KotlinType): KotlinType? = if (type is FlexibleType) null else type
    @JvmStatic fun v(errorTypeEqualsToAnything: Boolean, stubTypeEqualsToAnything: Boolean, context: Any?, preparator: Any?,
                     refiner: Any?, mask: Int): Any? = null
}
