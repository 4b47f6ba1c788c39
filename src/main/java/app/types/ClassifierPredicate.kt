package app.types

import capture.CapturedTypeConstructor
import typesystem.UnwrappedType

/**
 * Matches a type only when its constructor is a CapturedTypeConstructor.
 */
object ClassifierPredicate : (p1: UnwrappedType) -> Boolean {
    override fun invoke(p1: UnwrappedType): Boolean {
        return p1.getConstructor() is CapturedTypeConstructor
    }
}
