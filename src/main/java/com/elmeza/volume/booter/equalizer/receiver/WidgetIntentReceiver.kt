package com.elmeza.volume.booter.equalizer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.ui.getSettings
import app.widget2.LocalDataRepository
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x3Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The widgets' buttons. Volume steps, EQ power and the EQ list go back to the three providers,
 * which redraw every widget and apply the choice while doing so; the same action is also sent
 * inside the app for the open screens (a list pick as the row's position, the action the Equalizer
 * tab's receiver reads). A power tap is also stored as IS_EQ_ON, so that the Equalizer tab, opened
 * later, follows it. Player actions go to the player service's receiver.
 */
class WidgetIntentReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        when {
            action.startsWith("VOLUME_CLICK_") -> toProviders(context, "WIDGET_VOLUME_CLICK") {
                putExtra("ACTION_CONTROLLER", action)
            }

            action == "ACTION_POWER_EQ_ON" || action == "ACTION_POWER_EQ_OFF" -> {
                toProviders(context, "WIDGET_POWER_CLICK") { putExtra("ACTION_CONTROLLER", action) }
                val pending = goAsync()
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        getSettings(context).edit { it[LocalDataRepository.IS_EQ_ON_KEY] = action == "ACTION_POWER_EQ_ON" }
                    } finally {
                        pending.finish()
                    }
                }
            }

            action == "WIDGET_ITEM_LIST_CLICK" -> toProviders(context, action) {
                putExtra("EQ_SELECTED_POSITION", intent.getIntExtra("EQ_SELECTED_POSITION", 0))
            }

            action == MediaButtonIntentReceiver.PLAY || action == MediaButtonIntentReceiver.PAUSE ||
                action == MediaButtonIntentReceiver.SKIP || action == MediaButtonIntentReceiver.REWIND -> {}

            else -> return
        }
        val inApp = if (action == "WIDGET_ITEM_LIST_CLICK") intent.getIntExtra("EQ_SELECTED_POSITION", 0).toString() else action
        context.sendBroadcast(Intent(inApp).setPackage(context.packageName).putExtras(intent))
    }

    private fun toProviders(context: Context, action: String, extras: Intent.() -> Unit) {
        for (provider in listOf(Widget2x2Provider::class.java, Widget4x2Provider::class.java, Widget4x3Provider::class.java)) {
            context.sendBroadcast(Intent(context, provider).setAction(action).apply(extras))
        }
    }
}
