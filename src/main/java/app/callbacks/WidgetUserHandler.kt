/*
 * Handles callback values for the widget picker screen, using a fixed kind code: 0 refills the
 * adapter, 1 reports success and closes, 2 shows an interstitial ad before leaving, and other
 * codes apply a chosen widget in a size set by the kind.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import ads.AdManager
import app.ui.showToast
import widget.IntList
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.ui.activity.WidgetUserActivity

class WidgetUserHandler(private val activity: WidgetUserActivity, private val kind: Int) : ((Any?) -> Unit) {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                // This is an unchecked cast, so a non-list item throws ClassCastException, while
                // element types are not checked at runtime.
                val listItems = item as List<WidgetItem>

                // With no adapter attached the new list is dropped; otherwise the adapter's own
                // list is replaced in place and fully redrawn.
                activity.widgetAdapter?.let {
                    val list = it.items
                    list.clear()
                    list.addAll(listItems)
                    it.notifyDataSetChanged()
                }
            }

            1 -> {
                val intent = item as Intent

                activity.showToast(activity.getString(R.string.set_widget_successfully))

                // The widget intent is set as the result before finishing, so the caller receives
                // it with RESULT_OK.
                activity.setResult(Activity.RESULT_OK, intent)

                activity.finish()
            }

            2 -> {
                val view = item as View

                AdManager.showInterstitialAd(
                    activity.viewModel,
                    activity,
                    "inter_back",
                    { state: Boolean ->
                        when (state) {
                            // When the ad callback reports false the screen closes, and when it
                            // reports true the screen stays open.
                            false -> {
                                activity.finish()
                            }
                            true -> {}
                        }
                    }
                )
            }

            // The !! throws on a null item, and a non-null item that is not a WidgetItem is
            // ignored inside applyWidgetItem.
            3 -> applyWidgetItem(item!!)

            4 -> applyWidgetItem(item!!)

            5 -> applyWidgetItem(item!!)

            else -> applyWidgetItem(item!!)
        }
    }

    /**
     * Kind picks the widget size: 3 gives w2x2, 4 gives w4x2, 5 gives w4x4, and any other kind
     * falls back to w2x2.
     */
    fun applyWidgetItem(item: Any) {

        when (kind) {
            3 -> {
                if (item is WidgetItem) activity.widgetUserViewModel.applyWidget(
                    item,
                    IntList.w2x2,
                    activity.widgetId
                )
            }

            4 -> {
                if (item is WidgetItem) activity.widgetUserViewModel.applyWidget(
                    item,
                    IntList.w4x2,
                    activity.widgetId
                )
            }

            5 -> {
                if (item is WidgetItem) activity.widgetUserViewModel.applyWidget(
                    item,
                    IntList.w4x4,
                    activity.widgetId
                )
            }


            else -> {
                if (item is WidgetItem) activity.widgetUserViewModel.applyWidget(
                    item,
                    IntList.w2x2,
                    activity.widgetId
                )
            }
        }
    }
}
