/*
 * Keeps two untyped references, target and source, plus two times whose meaning depends on the
 * constructor used. Each method casts target and source to the types that one particular
 * constructor supplies, so it works only on instances built that way. recordEngagement measures
 * time since the last exposure and skips intervals under 1000 ms unless p1 is set. It then logs an
 * "_e" event with the elapsed time and reschedules target one hour ahead. c, f and g read and
 * write the two times, where -1 means unset.
 */
package app.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.ads.FullScreenAd
import com.applovin.impl.sdk.e0_2
import com.google.android.gms.internal.ads.c1_2
import com.google.android.gms.internal.ads.n20
import com.google.android.gms.internal.ads.o0_2
import com.google.android.gms.internal.ads.r4_2
import com.google.android.gms.internal.ads.u0_2
import com.google.android.gms.internal.ads.v0_2
import com.google.android.gms.internal.ads.yz0
import com.google.android.gms.internal.measurement.d9_2
import coroutine.EqualizerToggleLogger
import u9.AppMeasurementHost
import u9.BundleUtils
import u9.ExposureListener
import u9.MeasurementFlags
import u9.SleepScheduler

class ScreenEngagementTracker : r4_2 {
    private var target: Any? = null
    private var source: Any? = null
    private var lastExposureTime: Long = 0L


    /**
     * g() reads this value and clears it back to -1.
     */
    private var lastEngagementTime: Long = 0L

    constructor(target: v0_2, source: n20) {
        this.target = target
        this.source = source
        lastExposureTime = -1
        lastEngagementTime = -1
    }

    constructor(target: String, source: ByteArray, lastExposureTime: Long, lastEngagementTime: Long) {
        this.target = target
        this.source = source
        this.lastExposureTime = lastExposureTime
        this.lastEngagementTime = lastEngagementTime
    }

    constructor(lastExposureTime: Long) {
        EqualizerToggleLogger.checkState(target == null)
        this.lastExposureTime = lastExposureTime
        // For example, 1000 gives 66536.
        this.lastEngagementTime = lastExposureTime + 65536L
    }

    constructor(listener: FullScreenAd) {
        lastExposureTime = 1000
        target = Handler(Looper.getMainLooper())
        this.source = e0_2(this, 18, listener)
    }
    constructor(source: AppMeasurementHost) {
        this.source = source
        target = ExposureListener(this, source.runtime, 1)
        source.clock().javaClass
        // Both times start at the same elapsedRealtime reading taken during construction.
        this.lastEngagementTime = SystemClock.elapsedRealtime()
        lastExposureTime = lastEngagementTime
    }

    /**
     * Ghi lại thời gian người dùng tương tác với màn hình và gửi sự kiện "_e";
     * trả về false nếu màn hình hiển thị chưa đủ 1000 ms.
     */
    fun recordEngagement(e:Long, p1: Boolean, p2: Boolean): Boolean{
        // This needs source to be an AppMeasurementHost and target a SleepScheduler.
        val obj = source as AppMeasurementHost
        obj.checkOnWorkerThread()
        obj.checkInitialized()
        d9_2.a()
        // The stored engagement timestamp is updated unless the flag is on and the runtime is
        // inactive.
        if (!obj.config().getBoolean(null, MeasurementFlags.engagementTimeFlag) || obj.runtime.isActive()) {
            val result = obj.preferences()
            obj.clock().javaClass
            val currentTimeMillis: Long = System.currentTimeMillis()
            result.engagementTimestamp.set(currentTimeMillis)
        }
        // For example, a lastExposureTime of 5,000 and an e of 5,600 give 600, which returns false
        // unless p1 is true.
        val j: Long = e - lastExposureTime
        if (!p1 && j < 1000) {
            obj.logger().verbose.log(j, "Screen exposed for less than 1000 ms. Event not sent. time")
            return false
        }
        // When p2 is false, the interval counts from lastEngagementTime, which then moves to e.
        // When p2 is true, the exposure interval is reused and lastEngagementTime is not changed.
        val j2 = if (!p2) {
            val elapsed = e - lastEngagementTime
            lastEngagementTime=e
            elapsed
        }else{
            j
        }
        obj.logger().verbose.log(j2,"Recording user engagement, ms")
        val bundle = Bundle()
        bundle.putLong("_et",j2)
        val z2 = !obj.config().isScreenReportingEnabled()
        BundleUtils.putScreenInfo(obj.screens().currentScreen(z2),bundle,true)
        // Only the path where p2 is false logs the event, but both paths update lastExposureTime
        // and the schedule.
        if (!p2) {
            obj.events().logEvent("auto","_e",bundle)
        }
        lastExposureTime = e
        val output= target as SleepScheduler
        output.cancel()
        // 3,600,000 ms is one hour from this call.
        output.schedule(3600000)
        return true
    }

    /**
     * The state check fails while lastExposureTime is -1. When it passes, the result wraps target,
     * which must be a v0_2, together with that time.
     */
    override fun c(): c1_2 {
        EqualizerToggleLogger.checkState(lastExposureTime !=  -1L)
        val longValue = lastExposureTime
        val cast = target as v0_2
        return u0_2(cast,longValue, 0)
    }

    override fun f(p0: Long) {
        val table=source as n20
        val rawTimes = table.b
        val times = rawTimes as LongArray
        val index = yz0.l(times, p0, true)
        lastEngagementTime = times[index]

    }

    /**
     * Returns the pending value as -(value + 2) and then clears it, so 40 gives -42. A real result
     * is therefore at most -2, while -1 means nothing is pending.
     */
    override fun g(o02: o0_2): Long {
        val pending = lastEngagementTime
        if (pending >= 0L) {
            lastEngagementTime=(-1)
            return -(pending+2L)
        }
        return -1L
    }
}
