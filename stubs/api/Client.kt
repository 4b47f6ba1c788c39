// Stand-in for the Play services API client type (R8 name) whose minimum APK version app/core/MultiHolder.kt's
// availability cache (kind 19) reads.
package api

interface Client {
    fun getMinApkVersion(): Int
}
