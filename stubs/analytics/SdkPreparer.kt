// Stand-in for the Flurry Analytics SDK's start-up preparation (com.flurry.android:analytics): nothing to prepare.
package analytics

object SdkPreparer {
    @JvmStatic
    fun prepare() {}
}
