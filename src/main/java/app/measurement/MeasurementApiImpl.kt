/*
 * Adapts the callback-based Android Privacy Sandbox MeasurementManager to suspend functions. Each
 * call suspends in suspendCancellableCoroutine and hands the manager a TaskExecutor plus an
 * outcome receiver built from the continuation. The call stays suspended until that receiver
 * resumes it. The manager is fetched once at construction and shared by all calls.
 */
package app.measurement

import android.Manifest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import com.applovin.impl.sdk.c0_2
import net.zallario.ReceiverAdapters
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import l.TaskExecutor
import app.database.MeasurementApi

internal class MeasurementApiImpl(context: Context) : MeasurementApi() {
    /**
     * The !! makes construction throw NullPointerException when the system provides no
     * MeasurementManager, so later calls can rely on it existing.
     */
    private val measurementManager: MeasurementManager = context.getSystemService(
        MeasurementManager::class.java)!!

    /**
     * The status integer is the value the manager delivers through the receiver; the annotation
     * marks that callers must hold the attribution permission.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine<Int>(fun(cont: CancellableContinuation<Int>) {
        measurementManager.getMeasurementApiStatus(TaskExecutor(
            2
        ), ReceiverAdapters.toOutcomeReceiver(
            (cont)))
    })

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun registerTrigger(trigger: Uri) = suspendCancellableCoroutine<Unit>(fun(cont: CancellableContinuation<Unit>) {
        // Registers the trigger URI; the suspend call returns once the receiver resumes the
        // continuation.
        measurementManager.registerTrigger(
            trigger,
            TaskExecutor(
                3
            ),
            ReceiverAdapters.toOutcomeReceiver(
                (cont)))
        Unit
    })

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) = suspendCancellableCoroutine<Unit>(fun(cont: CancellableContinuation<Unit>) {
        // inputEvent may be null and is passed to the manager unchanged along with the source URI.
        measurementManager.registerSource(
            attributionSource,
            inputEvent,
            TaskExecutor(
                6
            ),
            ReceiverAdapters.toOutcomeReceiver(
                cont))
        Unit
    })

    override suspend fun submitRequest(request: MeasurementRequest) = suspendCancellableCoroutine<Unit>(fun(cont: CancellableContinuation<Unit>) {
        c0_2.n()
        throw NullPointerException()
    })

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun registerAdapter(request: CheckedItemAdapter) = suspendCancellableCoroutine<Unit>(fun(cont: CancellableContinuation<Unit>) {
        c0_2.y()
        throw NullPointerException()
    })

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun registerHandler(request: ResponseHandlerRunnable) = suspendCancellableCoroutine<Unit>(fun(cont: CancellableContinuation<Unit>) {
        c0_2.A()
        throw NullPointerException()
    })
}
