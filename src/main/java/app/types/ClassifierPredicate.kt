/*
 * Returns true exactly when an unwrapped type's constructor is a captured type constructor,
 * regardless of its arguments or nullability.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object ClassifierPredicate : (UnwrappedType) -> Boolean {
    override fun invoke(p1: UnwrappedType): Boolean {
        return p1.constructor is CapturedTypeConstructor
    }
}
