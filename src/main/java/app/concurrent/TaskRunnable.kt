/*
 * Dispatches on opcode to one of many deferred calls, casting target and argument to the types
 * that branch expects. The constructors only store the three values, and run does all the work on
 * whatever thread executes it. Opcodes 0 and 7 drive a SerialExecutor chain: they run the wrapped
 * command, then call scheduleNext even if it threw. Other branches log a finished fragment
 * transition, rethrow a strict-mode violation, post a delayed task on the main looper, notify
 * table observers, or pass target and argument to a method named on another class. A target or
 * argument of the wrong type only fails, with ClassCastException, when run executes.
 */
package app.concurrent

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b2_2
import collection.SafeIterator
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.aa_2
import com.applovin.impl.sdk.ad_2
import com.applovin.sdk.AppLovinAd
import profile.DelayedContextTask
import strictmode.Violation
import tracking.ObserverWrapper
import tracking.TableObserver
import tracking.TrackerClient
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Random

/**
 * Runnable that performs one of several deferred calls, chosen by [opcode],
 * on [target] with [argument].
 */
class TaskRunnable : Runnable {
    val argument: Any?
    val target: Any?
    val opcode: Int

    /**
     * The caller must pair opcode with a target and argument of the types that branch casts to.
     */
    constructor(target: Any?, opcode: Int, argument: Any?) {
        this.opcode = opcode
        this.target = target
        this.argument = argument
    }

    /**
     * Shorthand that fixes opcode 7, so target must be the executor and argument the command it
     * runs next.
     */
    constructor(executor: SerialExecutor, command: Runnable) {
        this.opcode = 7
        this.argument = command
        this.target = executor
    }

    override fun run() {
        when (this.opcode) {
            0 -> {
                val executor = this.target as SerialExecutor
                val command = this.argument as Runnable
                // finally keeps the executor's queue moving even when the command throws.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            1 -> (this.target as com.bumptech.glide.d_2).A(this.argument as Typeface?)
            2 -> {
                val transitionInfo: androidx.fragment.app.h_2 = this.target as androidx.fragment.app.i_2
                val operation = this.argument as b2_2
                transitionInfo.a()
                // Priority 2 is Log.VERBOSE, so the message is only built and logged when verbose
                // logging is enabled for this tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            4 -> {
                val name = this.target as String?
                val violation = this.argument as Violation
                // The violation is logged first, then thrown on the running thread, ending it
                // unless something above catches it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation)
                throw violation
            }
            // On API 28 and newer the handler is asynchronous, so its messages are not held back
            // by sync barriers; older versions get a plain main-looper handler.
            5 -> {
                val context = this.argument as Context?
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) Handler.createAsync(Looper.getMainLooper())
                else Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the total delay below
                // falls between 5000 and 5999 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                // Run after a randomized delay of at least five seconds
                handler.postDelayed(DelayedContextTask(context, 0), (delay + 5000).toLong())
            }
            6 -> {
                val client = this.target as TrackerClient
                val tables = this.argument as Array<String>
                val tracker = client.tracker
                // Observers get their own copy, so later changes to the caller's array do not
                // reach them.
                val tableNames = Arrays.copyOf(tables, tables.size)
                // Holding the map's monitor keeps other code that locks it from adding or removing
                // observers during the walk.
                synchronized(tracker.observerMap) {
                    val iterator = tracker.observerMap.iterator()
                    while (true) {
                        val entries = iterator as SafeIterator
                        if (!entries.hasNext()) {
                            break
                        }
                        val entry = entries.next() as Map.Entry<*, *>
                        val observer = entry.key as TableObserver
                        val wrapper = entry.value as ObserverWrapper
                        // Observers whose isRemote returns true are skipped; only the rest receive
                        // the table names.
                        if (!observer.isRemote()) {
                            wrapper.notifyTables(tableNames)
                        }
                    }
                }
            }
            7 -> {
                // Same steps as opcode 0; the second constructor always builds this branch.
                val command = this.argument as Runnable
                val executor = this.target as SerialExecutor
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // Opcodes 8 through 27 each cast target and argument and pass both to one method, with
            // no further logic here.
            8 -> com.applovin.exoplayer2.b.g_2.a_2.b(
                this.target as com.applovin.exoplayer2.b.g_2.a_2?, this.argument as String?)
            9 -> com.applovin.exoplayer2.l.w_2.a(
                this.target as com.applovin.exoplayer2.l.w_2?, this.argument as com.applovin.exoplayer2.l.w_2.b_2?)
            10 -> com.applovin.exoplayer2.m.n_2.a_2.j(
                this.target as com.applovin.exoplayer2.m.n_2.a_2?, this.argument as com.applovin.exoplayer2.m.o_2?)
            11 -> com.applovin.exoplayer2.m.n_2.a_2.d(
                this.target as com.applovin.exoplayer2.m.n_2.a_2?, this.argument as Exception?)
            12 -> com.applovin.exoplayer2.m.n_2.a_2.b(
                this.target as com.applovin.exoplayer2.m.n_2.a_2?, this.argument as String?)
            13 -> com.applovin.impl.adview.activity.b.a_2.e(
                this.target as com.applovin.impl.adview.activity.b.a_2?, this.argument as String?)
            14 -> com.applovin.impl.adview.b_2.o(
                this.target as com.applovin.impl.adview.b_2?, this.argument as AppLovinAd?)
            15 -> com.applovin.impl.adview.b_2.u(
                this.target as com.applovin.impl.adview.b_2?, this.argument as WebView?)
            16 -> com.applovin.impl.adview.b_2.m(
                this.target as com.applovin.impl.adview.b_2?, this.argument as MotionEvent?)
            17 -> com.applovin.impl.adview.q_2.e(
                this.target as com.applovin.impl.adview.q_2?, this.argument as AppLovinAd?)
            18 -> com.applovin.impl.adview.q_2.f(
                this.target as com.applovin.impl.adview.q_2?, this.argument as Context?)
            19 -> com.applovin.impl.mediation.d.a_2.a(
                this.target as com.applovin.impl.mediation.d.a_2?, this.argument as com.applovin.impl.mediation.b.f_2?)
            20 -> com.applovin.impl.mediation.d.e_2.m(
                this.target as com.applovin.impl.mediation.d.e_2?, this.argument as MaxErrorImpl?)
            21 -> com.applovin.impl.mediation.d.f_2.i(
                this.target as com.applovin.impl.mediation.d.f_2?, this.argument as MaxErrorImpl?)
            22 -> com.applovin.impl.mediation.debugger.ui.b.a_2.b(
                this.target as com.applovin.impl.mediation.debugger.ui.b.a_2?, this.argument as Context?)
            23 -> com.applovin.impl.privacy.a.c_2.h(
                this.target as com.applovin.impl.privacy.a.c_2?, this.argument as Activity?)
            24 -> AppLovinAdServiceImpl.a(
                this.target as AppLovinAdServiceImpl?, this.argument as com.applovin.impl.adview.activity.b.a_2?)
            25 -> com.applovin.impl.sdk.a.b_2.b(
                this.target as com.applovin.impl.sdk.a.b_2?, this.argument as WebView?)
            26 -> com.applovin.impl.sdk.a.b_2.f(
                this.target as com.applovin.impl.sdk.a.b_2?, this.argument as String?)
            // Every opcode without its own branch above, including 3 and any value past 27, falls
            // through to the else branch, whose argument must be a WeakReference.
            27 -> aa_2.a(this.target as aa_2?, this.argument as GetTopicsRequest?)
            else -> ad_2.b(this.target as ad_2?, this.argument as WeakReference<*>?)
        }
    }
}
