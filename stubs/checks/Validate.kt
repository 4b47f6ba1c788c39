// Stand-in for Play services' Preconditions.checkNotNull under the R8 name app/core/MultiHolder.kt calls.
package checks

object Validate {
    @JvmStatic
    fun <T> notNull(value: T?): T = value ?: throw NullPointerException("null reference")
}
