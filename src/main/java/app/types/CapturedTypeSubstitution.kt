/*
 * Substitutes each captured type constructor with the projection it captured. Constructors that
 * are not captured get null, meaning no substitution.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

class CapturedTypeSubstitution : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        return (key as? CapturedTypeConstructor)?.let {
            // A star projection is rewritten as an explicit out-projection of its type; other
            // projections pass through unchanged.
            if (it.projection.isStarProjection()) {
                TypeProjectionImpl(Variance.OUT_VARIANCE, it.projection.getType())
            } else it.projection
        }
    }
}
