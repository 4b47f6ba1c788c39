// Stand-in for Mintegral's header-bidding listener and bid response (not served); no bid is requested.
package com.mbridge.msdk.mbbid.out

interface BidListennning {
    fun onFailed(message: String?)

    fun onSuccessed(bidResponsed: BidResponsed?)
}

class BidResponsed(private val bidId: String?) {
    fun getBidId() = bidId
}
