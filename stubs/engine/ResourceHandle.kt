// Stand-in for Glide's Resource (its generic form can't be cast to without arguments in Kotlin) as
// app/core/MultiHolder.kt's drawable encoder reads it.
package engine

interface ResourceHandle {
    fun get(): Any?
}
