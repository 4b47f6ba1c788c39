/*
 * Treats a touch as a tap when the finger lifts within 200 ms of going down. It then opens a popup
 * menu at the touch point and reports the song and position through onSettingClick. The press time
 * is stored in the adapter's lastClickTime, which all row listeners of that adapter share.
 */
package app.adapter

import android.view.MotionEvent
import android.view.View
import app.playlist.menu.PopupMenuController
import app.playlist.menu.PopupMenuListener
import com.elmeza.volume.booter.equalizer.data.model.entity.Song

class PopupTouchListener(

    val adapter: PlaylistSongAdapter,
    val holder: WidgetItemViewHolder,
    val song: Song,
    val position: Int
) :
    View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                adapter.lastClickTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                // Example: down at 1000 ms and up at 1150 ms gives 150, which counts as a tap.
                // Lifting at 1250 ms gives 250 and shows nothing.
                if (System.currentTimeMillis() - adapter.lastClickTime < 200) {
                    val popupMenuController = PopupMenuController(
                        holder.itemView.context,
                        adapter.menuType,
                        adapter.thumbStyle
                    )
                    popupMenuController.showAtAnchor(v, event)
                    popupMenuController.listener = PopupMenuListener(popupMenuController, adapter.callback)
                    adapter.onSettingClick?.invoke(song, position)
                }
            }
        }
        // Returning true consumes every event, so the view's own click handlers do not fire.
        return true
    }


}
