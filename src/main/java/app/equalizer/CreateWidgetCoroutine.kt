/*
 * Stores a widget configuration, then on Android 8.0 and later asks the launcher to pin a widget
 * of the chosen size. The saved item is serialized with Gson into a bundle that goes with the pin
 * request and into the callback broadcast to the matching provider class. The stored row stays
 * even when pinning is unsupported or fails.
 */
package app.equalizer

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.vm.WidgetDetailViewModel
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x3Provider
import com.google.gson.Gson
import enums.IntList

suspend fun WidgetDetailViewModel.CreateWidgetCoroutine(requireWidget: WidgetItem, sizeWidget: IntList) {
    Log.d("TAG345", "requireWidget: $requireWidget")

    // The id is set to 0 before the insert and then overwritten with the returned id, so the JSON
    // sent to the provider carries the stored row's id.
    requireWidget.id = 0
    val idReturn = repository.addWidget(requireWidget)
    requireWidget.id = idReturn.toInt()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val appWidgetManager: AppWidgetManager = context.getSystemService(AppWidgetManager::class.java)!!

        val widgetPinnerReceiverComponentName = when (sizeWidget) {
            IntList.Widget2x2 -> ComponentName(context, Widget2x2Provider::class.java)
            IntList.Widget4x2 -> ComponentName(context, Widget4x2Provider::class.java)
            IntList.Widget4x3 -> ComponentName(context, Widget4x3Provider::class.java)
        }

        val bundle = Bundle()
        bundle.apply {
            putBoolean("is_create_widget", true)
            putString("model_set_widget", Gson().toJson(requireWidget))
        }

        // Without launcher support for pinning, nothing further happens and no error is reported.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            //Intent receiver when callback
            val intent = when (sizeWidget) {
                IntList.Widget2x2 -> Intent(context, Widget2x2Provider::class.java)
                IntList.Widget4x2 -> Intent(context, Widget4x2Provider::class.java)
                IntList.Widget4x3 -> Intent(context, Widget4x3Provider::class.java)
            }.apply {
                putExtras(bundle)
            }

            // The provider can tell this broadcast apart by its action and the is_create_widget
            // flag.
            intent.action = "volume_create_widget"
            intent.putExtras(bundle)
            // From Android 12 a mutability flag is required; mutable lets the system add the new
            // widget id to the callback intent. Request code 0 with FLAG_UPDATE_CURRENT means a
            // later request replaces the extras of an earlier pending one.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                );
            } else {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                );
            }

            // Failures are only printed, so the caller gets no signal that pinning did not start.
            try {
                appWidgetManager.requestPinAppWidget(
                    widgetPinnerReceiverComponentName,
                    bundle,
                    pendingIntent
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
