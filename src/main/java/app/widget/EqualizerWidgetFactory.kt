/*
 * Supplies rows for a collection widget, one per Equalizer in widgetItem. Each row is drawn as a
 * bitmap of a text view and tagged with a fill-in intent that carries its position.
 * onDataSetChanged assigns the list only while it is null or empty, so once it is filled it is not
 * reassigned. Drawing the row at selectedPosition also saves its name in preferences as the
 * current equalizer, so getViewAt changes state as well as drawing.
 */
package app.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import app.settings.AppPreferences
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.receiver.WidgetIntentReceiver
import androidx.core.content.ContextCompat
import helpers.CollectionUtils
import utils.ViewBitmapHelper

class EqualizerWidgetFactory(
    val context: Context,
    val widgetItem: WidgetItem?,
    val selectedPosition: Int,
    val preferences: AppPreferences
) : BroadcastReceiver(), RemoteViewsService.RemoteViewsFactory {

    /**
     * Stays null until onDataSetChanged runs; getCount uses !! and throws if called earlier, or if
     * widgetItem or its equalizer list is null.
     */
    var equalizers: List<Equalizer>? = null

    override fun onCreate() {}

    override fun onDataSetChanged() {
        if (equalizers.isNullOrEmpty()) {
            equalizers = widgetItem?.equalizer
        }
    }

    override fun onReceive(context: Context, intent: Intent) {}

    override fun onDestroy() {}

    override fun getCount(): Int = equalizers!!.size

    override fun getViewAt(position: Int): RemoteViews {
        val ctx = context
        val widget = RemoteViews(ctx.packageName, R.layout.widget_item)
        try {
            val inflater = LayoutInflater.from(ctx)
            val v = inflater.inflate(R.layout.item_text, null)
            val tvItem: TextView = v.findViewById(R.id.tv)!!
            // An out-of-range position throws from get, which the RemoteException catch does not
            // handle.
            tvItem.text = equalizers?.get(position)?.name
            tvItem.textSize = CollectionUtils.getTextSize(ctx, 1)
            if (selectedPosition == position) {
                // A null name becomes the text "null" through toString before it is saved.
                preferences.setCurrentEqualizer(equalizers?.get(position)?.name.toString())
                tvItem.setTextColor(ContextCompat.getColor(ctx, R.color.red))
            } else {
                tvItem.setTextColor(ContextCompat.getColor(ctx, R.color.black))
            }
            tvItem.typeface = CollectionUtils.getFont(ctx, R.font.mtd_retrology_block)
            // The text is drawn into a bitmap so the custom font shows inside the widget.
            widget.setImageViewBitmap(R.id.tv_item, ViewBitmapHelper.createBitmap(ctx, v))
        } catch (e: RemoteException) {
            Log.e("Error", "cannot get view at $position because: ${e.message}")
        }
        // The click intent is set even when drawing failed, so a row without a bitmap stays
        // clickable.
        val fillInIntent = Intent(ctx, WidgetIntentReceiver::class.java)
        // The host merges this fill-in intent into the collection's pending-intent template on
        // click, so the position travels under EQ_SELECTED_POSITION.
        fillInIntent.putExtra("EQ_SELECTED_POSITION", position)
        // This flag lets the broadcast reach packages in the stopped state.
        fillInIntent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        widget.setOnClickFillInIntent(R.id.tv_item, fillInIntent)
        return widget
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids equal positions, so with hasStableIds true a row's id follows its index, not its
     * equalizer.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
