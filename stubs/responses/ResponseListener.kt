// Stand-in for the Mediation Test Suite's config listener (not served), as net/zallario/MultiHolder.kt implements it.
package responses

interface ResponseListener {
    fun onConfigLoaded(obj: Any?)
}
