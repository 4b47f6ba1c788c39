/*
 * Left case of Either, with Nothing on the right. Equality, hash and text depend only on the
 * nullable value.
 */
package either

class EitherLeft<out T : Any>(val value : T?) : Either<T, Nothing>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EitherLeft<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Either.Left($value)"
    }
}
