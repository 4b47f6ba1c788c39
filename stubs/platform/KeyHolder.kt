// Stand-in for the Flurry Analytics SDK's API-key holder (com.flurry.android:analytics).
package platform

class KeyHolder private constructor() {
    var apiKey: String? = null
    var activeKey: String? = null

    companion object {
        private val instance = KeyHolder()

        @JvmStatic
        fun getInstance(): KeyHolder = instance
    }
}
