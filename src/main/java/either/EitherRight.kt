/*
 * Right case of Either, with Nothing on the left. Equality and hash use only the nullable value.
 */
package either

class EitherRight<out T : Any>(val value : T?) : Either<Nothing, T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An EitherLeft holding an equal value still compares unequal.
        if (other !is EitherRight<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Either.Right($value)"
    }
}
