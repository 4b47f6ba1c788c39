/*
 * Builds and shows a context popup menu for playlist, song and ringtone lists. The constructor
 * inflates one shared layout, optionally recolors it for a light theme, hides the rows the given
 * menu type does not use, and wires each row to report a MenuItem through the listener.
 * showAtAnchor then configures the PopupWindow and places it using the anchor view and the touch
 * event, while dismiss closes it if it is open. The listener is read at click time, so it can be
 * set or replaced after construction.
 */
package app.playlist.menu

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.reponse.PopupMenuType
import com.elmeza.volume.booter.equalizer.databinding.PopupMenuBinding
import state.PlaylistMenuType
import state.PlaylistSongMenuType
import state.RingtoneMenuType
import state.SongEditMenuType
import state.SongMenuType

/**
 * The menu type and theme are fixed once init runs, so showing a different menu needs a new
 * instance.
 */
class PopupMenuController(
    private val ctx: Context,
    type: PopupMenuType,
    selectedTheme: Int
) {

    /**
     * Assigned in init from the inflated root; showAtAnchor reapplies all of its settings on every
     * call.
     */
    private lateinit var popupWindow: PopupWindow
    /**
     * Kept so showAtAnchor can measure the content and set it as the window's content view.
     */
    private lateinit var root: LinearLayoutCompat

    /**
     * Nullable and read only when a row is clicked, so clicks that happen while it is null are
     * silently dropped.
     */
    var listener: PopupMenuListener? = null

    init {
        // Inflated with no parent, so the popup's size comes from the window settings in
        // showAtAnchor rather than from a container.
        val binding = PopupMenuBinding.inflate(LayoutInflater.from(ctx), null, false)
        with(binding) {
            popupWindow = PopupWindow(root)
            // Inside with(binding), a bare root means binding.root, so the field has to be named
            // through the qualified this.
            this@PopupMenuController.root = root

            // Theme 7 uses a light background, so icons and labels are tinted dark
            if (selectedTheme == 7) {
                // Tinting runs before the type switch hides rows, so every row is recolored
                // whatever the menu type.
                layoutContain.background = ContextCompat.getDrawable(ctx, R.drawable.bg_dialog_gray)

                imgAddSong.setColorFilter(ContextCompat.getColor(ctx, R.color.black1D1E20))
                tvAddSong.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                imgRingtone.setColorFilter(ContextCompat.getColor(ctx, R.color.black1D1E20))
                tvRingtone.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                imgEditPlaylist.setColorFilter(ContextCompat.getColor(ctx, R.color.black1D1E20))
                tvEditPlaylist.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                imgEditSong.setColorFilter(ContextCompat.getColor(ctx, R.color.black1D1E20))
                tvEditSong.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                imgAddPlaylist.setColorFilter(ContextCompat.getColor(ctx, R.color.black1D1E20))
                tvAddPlaylist.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                imgChangePosition.setColorFilter(ContextCompat.getColor(ctx, R.color.black1D1E20))
                tvChangePosition.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                imgShare.setColorFilter(ContextCompat.getColor(ctx, R.color.black1D1E20))
                tvShare.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                imgDeleteSong.setColorFilter(ContextCompat.getColor(ctx, R.color.black1D1E20))
                tvDeleteSong.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                imgDeletePlaylist.setColorFilter(ContextCompat.getColor(ctx, R.color.black1D1E20))
                tvDeletePlaylist.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
            }

            // Each branch only hides rows, and rows it does not name keep their inflated
            // visibility. For example, RingtoneMenuType hides nine row layouts and leaves
            // layoutAddToPlaylist untouched. A type that matches no branch hides nothing.
            when (type) {
                is PlaylistMenuType -> {
                    layoutAddSong.visibility = View.GONE
                    layoutEditNamePlaylist.visibility = View.GONE
                    layoutChangePosition.visibility = View.GONE
                    layoutDeletePlaylist.visibility = View.GONE
                    layoutAddToPlaylist.visibility = View.GONE
                }

                is SongMenuType -> {
                    layoutSetRingtone.visibility = View.GONE
                    layoutEditNameSong.visibility = View.GONE
                    layoutSetRingtone.visibility = View.GONE
                    layoutAddPlaylist.visibility = View.GONE
                    layoutShareSong.visibility = View.GONE
                    layoutDeleteSong.visibility = View.GONE
                    layoutAddToPlaylist.visibility = View.GONE
                }

                is PlaylistSongMenuType -> {
                    layoutAddSong.visibility = View.GONE
                    layoutSetRingtone.visibility = View.GONE
                    layoutAddPlaylist.visibility = View.GONE
                    layoutEditNamePlaylist.visibility = View.GONE
                    layoutChangePosition.visibility = View.GONE
                    layoutDeletePlaylist.visibility = View.GONE
                }

                is RingtoneMenuType -> {
                    layoutAddSong.visibility = View.GONE
                    layoutEditNameSong.visibility = View.GONE
                    layoutSetRingtone.visibility = View.GONE
                    layoutAddPlaylist.visibility = View.GONE
                    layoutEditNamePlaylist.visibility = View.GONE
                    layoutChangePosition.visibility = View.GONE
                    layoutShareSong.visibility = View.GONE
                    layoutDeleteSong.visibility = View.GONE
                    layoutDeletePlaylist.visibility = View.GONE
                }

                is SongEditMenuType -> {
                    layoutAddSong.visibility = View.GONE
                    layoutEditNameSong.visibility = View.GONE
                    layoutEditNamePlaylist.visibility = View.GONE
                    layoutChangePosition.visibility = View.GONE
                    layoutDeleteSong.visibility = View.GONE
                    layoutDeletePlaylist.visibility = View.GONE
                    layoutAddToPlaylist.visibility = View.GONE
                }
            }

            // Handlers are attached to every row, hidden or not, but GONE views receive no
            // touches, so only visible rows can fire. No handler closes the popup, so the listener
            // has to call dismiss if the menu should close after a choice.
            layoutAddSong.setOnClickListener { listener?.onMenuItemClick(MenuItem.ADD_SONG) }
            layoutSetRingtone.setOnClickListener { listener?.onMenuItemClick(MenuItem.SET_RINGTONE) }
            layoutEditNamePlaylist.setOnClickListener { listener?.onMenuItemClick(MenuItem.EDIT_NAME_PLAYLIST) }
            layoutEditNameSong.setOnClickListener { listener?.onMenuItemClick(MenuItem.EDIT_NAME_SONG) }
            layoutAddPlaylist.setOnClickListener { listener?.onMenuItemClick(MenuItem.ADD_PLAYLIST) }
            layoutAddToPlaylist.setOnClickListener { listener?.onMenuItemClick(MenuItem.ADD_TO_PLAYLIST) }
            layoutChangePosition.setOnClickListener { listener?.onMenuItemClick(MenuItem.CHANGE_POSITION) }
            layoutShareSong.setOnClickListener { listener?.onMenuItemClick(MenuItem.SHARE) }
            layoutDeleteSong.setOnClickListener { listener?.onMenuItemClick(MenuItem.DELETE_SONG) }
            layoutDeletePlaylist.setOnClickListener { listener?.onMenuItemClick(MenuItem.DELETE_PLAYLIST) }
        }
    }

    /**
     * Does nothing when the window is not showing, so repeated calls have no effect.
     */
    fun dismiss() {
        if (::popupWindow.isInitialized && popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Reapplies the window options on each call, then shows the popup at computed screen
     * coordinates rather than as a dropdown below the anchor.
     */
    fun showAtAnchor(anchor: View, event: MotionEvent) {
        with(popupWindow) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT

            // Setting a background drawable together with outside-touchable and focusable lets a
            // tap outside the popup close it.
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = true
            setBackgroundDrawable(BitmapDrawable())
            contentView = root

            // Receives the screen coordinates of the anchor's top-left corner as [x, y].
            val anchorLoc = IntArray(2)
            anchor.getLocationOnScreen(anchorLoc)

            // Example: an anchor at (100, 400) sized 200x60 gives Rect(100, 400, 300, 460).
            val anchorRect = Rect(
                anchorLoc[0],
                anchorLoc[1],
                anchorLoc[0] + anchor.width,
                anchorLoc[1] + anchor.height
            )

            // Measures the content before it is shown so that its measured width and height can be
            // read.
            root.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val popupHeight = root.measuredHeight
            val popupWidth = root.measuredWidth

            val x = anchorRect.centerX() - (popupWidth / 2)
            // Gives the anchor's vertical center: with the rect above, 460 - 60 / 2 = 430.
            val y = anchorRect.bottom - (anchorRect.height() / 2)

            // Horizontal position is mirrored from the touch point; vertical is 10dp below the anchor's center
            val touchX = Resources.getSystem().displayMetrics.widthPixels - event.x.toInt()
            // With Gravity.NO_GRAVITY the coordinates count from the screen's top-left, and the
            // anchor only supplies the window token. event.x is relative to the view that received
            // the touch. Example: a 1080px wide screen, event.x 200 and density 3 give x = 880 and
            // y = 430 + (30 + 0.5).toInt() = 460.
            showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                touchX,
                y + (10 * ctx.resources.displayMetrics.density + 0.5f).toInt()
            )
        }
    }
}
