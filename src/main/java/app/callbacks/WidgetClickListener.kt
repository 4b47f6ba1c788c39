/*
 * Handles the widget detail screen's callbacks, using a button code fixed at construction. Code 0
 * receives a list of widget items and shows two previews, taken from items picked by helper
 * functions. Every other code treats the argument as a View. Code 1 leaves through an interstitial
 * ad, and code 2 passes the activity to a helper. The remaining codes report a named event and
 * apply the widget found for one size.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import ads.Ads
import widget.IntList
import java.util.HashMap

class WidgetClickListener (
    private val activity: DetailWidgetActivity,
    private val buttonId : Int
) :((Any?))-> Unit {

    override fun invoke(p: Any?) {
        when (buttonId) {
            0 -> {
                // A null or empty list leaves both preview images unchanged.
                val list = p as List<*>?
                if (!list.isNullOrEmpty()) {
                    activity.binding.apply {
                        (imgCheck2x2 as AppCompatImageView).setImageResource((ff.e0_2.v(list) as WidgetItem).widget2x2)
                        (imgCheck4x2 as AppCompatImageView).setImageResource((ff.e0_2.D(list) as WidgetItem).widget4x2)
                    }
                }
            }
            else -> onClick(p as View)
        }
    }



    fun onClick(v: View){
        when(buttonId){
            1-> Ads.interAd(activity.viewModel,activity,"inter_back"){
                activity.finish()
            }
            2-> com.bumptech.glide.e_2.z(activity)
            3-> {
                // Each size button passes the activity, an event name and a one-entry map to a
                // helper. It then applies the widget only if findWidget returns non-null.
                val map = HashMap<String, String>()
                map["button"] = "btn Widget 2x2"
                com.google.android.gms.internal.play_billing.l0_2.j(activity, "btnWidget2x2", map)
                activity.widgetViewModel.findWidget(IntList.w2x2)?.let {
                    activity.widgetViewModel.applyWidget(it,IntList.w2x2)
                }
            }
            4-> {
                val map = HashMap<String, String>()
                map["button"] = "btn Widget 4x2"
                com.google.android.gms.internal.play_billing.l0_2.j(activity, "btnWidget4x2", map)
                activity.widgetViewModel.findWidget(IntList.w4x2)?.let {
                    println("Set Widget là: $it")
                    activity.widgetViewModel.applyWidget(it,IntList.w4x2)
                }
            }
            else -> {
                // Any code other than 1 to 4 lands here, and it uses the w4x4 size for both the
                // lookup and applyWidget.
                val map = HashMap<String, String>()
                map["button"] = "btn Widget 4x3"
                com.google.android.gms.internal.play_billing.l0_2.j(activity, "btnWidget4x3", map)
                activity.widgetViewModel.findWidget(IntList.w4x4)?.let {
                    activity.widgetViewModel.applyWidget(it,IntList.w4x4)
                }
            }
        }
    }
}
