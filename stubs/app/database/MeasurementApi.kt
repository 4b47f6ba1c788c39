// Stand-in for androidx.privacysandbox.ads's MeasurementManager API (ads-adservices, not served) under the
// R8 name and member names app/measurement/MeasurementApiImpl.kt overrides; nothing creates one.
package app.database

import android.net.Uri
import android.view.InputEvent
import app.measurement.CheckedItemAdapter
import app.measurement.MeasurementRequest
import app.measurement.ResponseHandlerRunnable

abstract class MeasurementApi {
    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerTrigger(trigger: Uri)

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun submitRequest(request: MeasurementRequest)

    abstract suspend fun registerAdapter(request: CheckedItemAdapter)

    abstract suspend fun registerHandler(request: ResponseHandlerRunnable)
}
