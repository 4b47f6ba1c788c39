/*
 * Runs one of many unrelated actions, chosen by the kind fixed at construction, and each action
 * casts target to the type it needs. Kinds 0 to 4 refresh a fragment's whole adapter, 5 to 7 act
 * on an ad manager's appOpenAd, and 8 to 22 call into assorted view, preference and library
 * objects. Any other kind runs a connection pool cleanup loop. That loop holds its thread: it
 * evicts idle connections, waits until the next one may expire, and returns only once the pool has
 * no connections left.
 */
package app.equalizer.ui2

import android.content.SharedPreferences
import android.util.Log
import androidx.core.app.h_2
import app.ads.AppOpenAdManager
import com.cem.admodule.enums.AdNetwork
import com.google.android.gms.common.api.internal.k_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.e0_2
import com.qonversion.android.sdk.internal.QUserPropertiesManager
import com.qonversion.android.sdk.internal.QonversionInternal
import com.qonversion.android.sdk.internal.logger.QExceptionManager
import connections.ConnectionPool
import connections.PooledConnection
import executors.SerialExecutor
import holders.InstanceHolder
import inputicons.AlphaTarget
import inputicons.TextIconDelegate
import interstitial.InterstitialAdManager
import ioutil.IoUtils
import maxads.MaxAppOpenAdManager
import prefs.PreferencesQueue
import sync.SyncTask
import tasks.TaskRunner
import work.PendingWork
import java.util.ArrayDeque

class TaskDispatcher(
    val target: Any,
    val kind: Int
) : Runnable {
    /**
     * A target of the wrong class for its kind fails with ClassCastException before that case does
     * any work.
     */
    override fun run() {
        when (kind) {
            0 -> (target as PlaylistFragment2).adapter.notifyDataSetChanged()
            1 -> (target as HomeFragment).adapter.notifyDataSetChanged()
            2 -> (target as FavoritesFragment).adapter.notifyDataSetChanged()
            3 -> (target as PlaylistDetailFragment).adapter.notifyDataSetChanged()
            4 -> (target as EqualizerFragment2).adapter.notifyDataSetChanged()
            5 -> {
                val manager = target as AppOpenAdManager
                val ad = manager.appOpenAd
                // ad.b is called only when both appOpenAd and currentActivity are non-null;
                // otherwise this case does nothing and reports nothing.
                if (ad != null) {
                    val activity = manager.currentActivity
                    if (activity != null) {
                        ad.b(activity)
                    }
                }
            }

            6 -> {
                val manager = target as InterstitialAdManager
                val ad = manager.appOpenAd
                if (ad != null) {
                    val activity = manager.currentActivity
                    if (activity != null) {
                        ad.b(activity)
                    }
                }
            }

            7 -> {
                val manager = target as MaxAppOpenAdManager
                val loadedAd = manager.appOpenAd
                // An ad that is missing or not ready is dropped by nulling appOpenAd, and the
                // callback, if set, then gets onShowFailed.
                if (loadedAd != null && loadedAd.isReady) {
                    loadedAd.showAd()
                } else {
                    manager.appOpenAd = null
                    manager.adCallback?.onShowFailed(AdNetwork.APPLOVIN)
                }
            }


            8 -> ((target as TaskRunner).executor as SerialExecutor).post(h_2(target, 23))
            9 -> (target as CarouselLayoutManager).G()
            // Kind 10 has no case, so it falls through to the cleanup loop in else, as do negative
            // kinds and kinds above 22.
            11 -> {
                val savedButtonView = target as k_2
                savedButtonView.c = false
                val sideSheetBehavior = savedButtonView.b as SideSheetBehavior<*>
                val viewRef = sideSheetBehavior.i
                if (viewRef != null && viewRef.continueSettling(true)) {
                    savedButtonView.a(savedButtonView.d)
                } else if ((savedButtonView.b as SideSheetBehavior<*>).h == 2) {
                    (savedButtonView.b as SideSheetBehavior<*>).y(savedButtonView.d)
                }
            }

            12 -> (target as TextIconDelegate).animateIcon(true)
            13 -> {
                val presenter = target as AlphaTarget
                val isShowing = presenter.autoCompleteView.isPopupShowing
                presenter.updatePopupState(isShowing)
                // updatePopupState runs before popupShowing is overwritten, so during that call
                // the field still holds the previous state.
                presenter.popupShowing = isShowing
            }

            14 -> (target as TextInputLayout).editText?.requestLayout()
            15 -> (target as SyncTask).finish(false)
            16 -> {
                val prefsQueue = target as PreferencesQueue
                // The queue's monitor is held across both the join and the commit, so the saved
                // string matches one snapshot of the queue; commit writes synchronously.
                synchronized(prefsQueue.queue as ArrayDeque<*>) {
                    (prefsQueue.preferences as SharedPreferences).edit()
                        .putString(
                            prefsQueue.key as String,
                            (prefsQueue.queue as ArrayDeque<String>).joinToString("") {
                                // The separator follows every entry, including the last: entries a
                                // and b with separator ; are stored as a;b;.
                                it + (prefsQueue.separator as String)
                            }
                        )
                        .commit()
                }
            }

            17 -> {
                val taskRunnable = target as e0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: "
                            + taskRunnable.a.action
                            + " finishing."
                )
                taskRunnable.b.trySetResult(null)
            }

            18 -> (target as PendingWork).execute()
            // When current() returns null there is nothing to stop, and the call is skipped.
            19 -> (target as InstanceHolder).current()?.stop()
            20 -> QUserPropertiesManager.a(target as QUserPropertiesManager)
            21 -> QonversionInternal.a(target as Function0<*>)
            22 -> QExceptionManager.a(target as QExceptionManager)
            else -> {
                // Evicts the longest-idle connection repeatedly, waiting until the next one may expire.
                val pool = target as ConnectionPool
                while (true) {
                    val now = System.nanoTime()
                    val waitNanos: Long = kotlin.run cleanup@{
                        val evicted = synchronized(pool) {
                            // Starting at Long.MIN_VALUE makes the first idle connection always
                            // become the candidate.
                            var longestIdleDuration = Long.MIN_VALUE
                            var longestIdle: PooledConnection? = null
                            var idleCount = 0
                            var inUseCount = 0
                            for (connection in pool.connections as ArrayDeque<PooledConnection>) {
                                // Connections with active uses only add to inUseCount and are
                                // never evicted.
                                if (pool.countActiveUses(connection, now) > 0) {
                                    inUseCount++
                                    continue
                                }
                                idleCount++
                                val idleDuration = now - connection.idleAtNanos
                                if (idleDuration > longestIdleDuration) {
                                    longestIdle = connection
                                    longestIdleDuration = idleDuration
                                }
                            }
                            val keepAlive = pool.keepAliveNanos
                            // No eviction happens while the oldest idle connection is younger than
                            // keepAlive and the idle count is within maxIdleConnections; for
                            // example, keepAlive 300 s with the oldest idle for 100 s yields a 200
                            // s wait.
                            if (longestIdleDuration < keepAlive && idleCount <= pool.maxIdleConnections) {
                                if (idleCount > 0) {
                                    return@cleanup keepAlive - longestIdleDuration
                                }
                                if (inUseCount > 0) {
                                    // Only busy connections remain, so the next check is a full
                                    // keepAlive away.
                                    return@cleanup keepAlive
                                }
                                // A pool with no connections clears cleanupRunning and returns -1,
                                // which ends run.
                                pool.cleanupRunning = false
                                return@cleanup -1L
                            }
                            // Eviction is reached when the oldest idle connection has hit
                            // keepAlive or idle connections exceed the maximum. The removal
                            // happens under the pool lock, and the socket is closed only after
                            // that lock is released.
                            pool.connections.remove(longestIdle)
                            longestIdle!!
                        }
                        IoUtils.closeQuietly(evicted.socket)
                        // Zero skips the wait, so the pool is rescanned at once in case more
                        // connections must go.
                        0L
                    }
                    if (waitNanos == -1L) {
                        return
                    }
                    if (waitNanos > 0L) {
                        // Object.wait takes milliseconds plus leftover nanoseconds, so 1,500,000
                        // ns becomes 1 ms and 500,000 ns.
                        val waitMillis = waitNanos / 1000000L
                        val extraNanos = waitNanos - 1000000L * waitMillis
                        // Waiting releases the pool's monitor, and a notify on the pool ends the
                        // wait early so the loop rescans sooner.
                        synchronized(pool) {
                            try {
                                (pool as java.lang.Object).wait(waitMillis, extraNanos.toInt())
                            } catch (e: InterruptedException) {
                                // An interruption only ends this wait early.
                            }
                        }
                    }
                }
            }
        }
    }
}
