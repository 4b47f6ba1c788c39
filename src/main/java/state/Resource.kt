/*
 * Status-tagged holder; success() wraps the given data with status 2.
 */
package state

/**
 * Loaded value with a status code; status 2 is success and 4 is loading.
 */
data class Resource<out T>(val status: Int, val data: T?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(2, data)
    }
}
