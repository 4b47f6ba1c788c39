// Stand-in for Flurry's application state (not served) with its reported code; only UNKNOWN is named.
package flurry

enum class AppState(@JvmField val code: Int) {
    UNKNOWN(0)
}
