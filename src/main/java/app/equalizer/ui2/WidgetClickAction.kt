package app.equalizer.ui2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

/**
 * Opens the widget detail screen with the item at [index] of [items] as JSON (kind 0, the only
 * kind; ReflectionTypeArgumentLambda's kind 0 does the same).
 */
class WidgetClickAction(
    val activity: FragmentActivity,
    val items: Ref.ObjectRef<*>,
    val index: Int,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, DetailWidgetActivity::class.java)
        intent.putExtra("ACTION_CLICK_WIDGET", Gson().toJson((items.element as List<*>)[index]))
        com.bumptech.glide.e_2.A(activity, intent)
    }
}
