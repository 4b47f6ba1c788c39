// Stand-in for the ad module's two Mintegral bid sources; each gives the tag its bid logs use.
package bidding

class BidSource(private val tag: String) {
    fun getTag() = tag

    companion object {
        @JvmField
        val instance = BidSource("BidSource")
    }
}

class AltBidSource(private val tag: String) {
    fun getTag() = tag

    companion object {
        @JvmField
        val instance = AltBidSource("AltBidSource")
    }
}
