/*
 * Listener for bid results that writes the received bid id into a shared reference, so code
 * holding that reference can read it after the callback. The variant picks the logging tag: 0 uses
 * BidSource, any other value AltBidSource; both branches otherwise behave the same.
 */
package bidding;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import logging.AdLogger;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BidCallback implements BidListennning {
    public final int variant;
    /**
     * Shared holder whose element becomes the latest bid id, or null after a failure.
     */
    public final ObjectRef bidIdRef;

    public BidCallback(int variant, ObjectRef bidIdRef) {
        this.variant = variant;
        this.bidIdRef = bidIdRef;
    }

    @Override
    public final void onFailed(String message) {
        int i = this.variant;
        ObjectRef objectRef = this.bidIdRef;
        switch (i) {
            case 0:
                AdLogger.log("onFailed: ", message, BidSource.instance.getTag());
                objectRef.element = null;
                return;
            default:
                objectRef.element = null;
                AdLogger.log("onFailed: ", message, AltBidSource.instance.getTag());
                return;
        }
    }

    @Override
    public final void onSuccessed(BidResponsed bidResponsed) {
        int i = this.variant;
        ObjectRef objectRef = this.bidIdRef;
        switch (i) {
            case 0: {
                String tag = BidSource.instance.getTag();
                AdLogger.log("onSuccessed: ", bidResponsed != null ? bidResponsed.getBidId() : null, tag);
                // A null response stores null, so readers of the reference must handle a missing
                // id.
                objectRef.element = bidResponsed != null ? bidResponsed.getBidId() : null;
                return;
            }
            default: {
                String tag = AltBidSource.instance.getTag();
                AdLogger.log("onSuccessed: ", bidResponsed != null ? bidResponsed.getBidId() : null, tag);
                objectRef.element = bidResponsed != null ? bidResponsed.getBidId() : null;
                return;
            }
        }
    }
}
