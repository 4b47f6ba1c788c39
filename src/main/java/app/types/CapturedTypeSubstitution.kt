package app.types

import capture.CapturedTypeConstructor
import typesystem.TypeConstructor
import typesystem.TypeConstructorSubstitution
import typesystem.TypeProjection
import typesystem.TypeProjectionImpl
import typesystem.Variance

class CapturedTypeSubstitution : TypeConstructorSubstitution() {
    /**
     * Keys that are not captured constructors map to null, so they are left unsubstituted.
     */
    override fun substitute(key: TypeConstructor): TypeProjection? {
        return (key as? CapturedTypeConstructor)?.let {
            // A star projection becomes its type as an out projection, so every captured star
            // reads as out-variant.
            if (it.getProjection().isStarProjection()) {
                TypeProjectionImpl(it.getProjection().getType(), Variance.OUT_VARIANCE)
            } else it.getProjection()
        }
    }
}
