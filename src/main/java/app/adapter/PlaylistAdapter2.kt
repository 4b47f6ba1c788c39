/*
 * Lists playlists as rows inflated from item_playlist_dialog, each showing a thumbnail and a name.
 * updateData replaces the whole backing list and redraws. onCreateViewHolder looks up the two
 * child views by id and wraps them in an ItemImageTextBinding. onBindViewHolder fills those views,
 * picks the thumbnail from thumbStyle and attaches a PlayerFragment click handler that carries the
 * playlist and its position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageTextBinding
import app.extensions.roundCorners
import app.util.ViewLookup
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist

class PlaylistAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemAction: ((Playlist, Int) -> Unit)? = null

    /**
     * Backing list for the count and for binding. It is changed in place, so playlistList hands
     * out this same instance.
     */
    val playlists = ArrayList<Playlist>()

    /** The rows under the name the add-to-playlist sheet's collector appends to. */
    val playlistList get() = playlists

    /** Shows these playlists in place of the rows there were (PlaylistAndEqualizerObserver). */
    fun updateData(list: List<Playlist>) {
        // Clearing before addAll makes this a full replacement, so an empty list empties the view.
        playlists.clear()
        playlists.addAll(list)
        // Every visible row is rebound, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    /**
     * Colour-scheme index, read at bind time through each holder's adapter. 0 and values with no
     * case (6, 8, above 10) keep the green thumbnail, and a change only shows on rows bound
     * afterwards.
     */
    var thumbStyle = 0


    override fun getItemCount(): Int {
        return playlists.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

      val q =  holder as PlaylistViewHolder2
        // A position past the end of the list leaves the row as it was.
        val playlist = playlists.getOrNull(position) ?: return
        q.binding.apply {
            titleText.text = playlist.name
            iconView.apply {
                // Green is set first as the default and then replaced by the matching style; for
                // example, thumbStyle 2 ends with the blue thumbnail.
                setImageResource(R.drawable.ic_playlist_thumb_green)
                when (q.adapter.thumbStyle) {
                    1 -> setImageResource(R.drawable.ic_playlist_thumb_orange)
                    2 -> setImageResource(R.drawable.ic_playlist_thumb_blue)
                    3 -> setImageResource(R.drawable.ic_playlist_thumb_light_purple)
                    4 -> setImageResource(R.drawable.ic_playlist_thumb_yellow)
                    5 -> setImageResource(R.drawable.ic_playlist_thumb_dark_violet)
                    // Style 7 is the only style that also gives the icon a bordered background and
                    // sets the title text to a dark colour.
                    7 -> {
                        setImageResource(R.drawable.ic_playlist_thumb_white)
                        this.background = ContextCompat.getDrawable(q.itemView.context, R.drawable.bg_border_10)
                        val color = ContextCompat.getColor(q.itemView.context, R.color.black1D1E20)
                        titleText.setTextColor(color)
                    }

                    9 ->{
                        setImageResource(R.drawable.ic_playlist_thumb_purple)
                        roundCorners(10,10)
                    }
                    10 ->{
                        setImageResource(R.drawable.ic_playlist_thumb_new_blue)
                        roundCorners(10,10)
                    }
                }
                // Clips the image to its outline, which the view takes from its background, so the
                // style 7 border shapes the thumbnail.
                clipToOutline = true
            }

            // Each bind replaces the row's click handler with one holding this playlist, its
            // position and the fixed argument 1, so a recycled row acts on the playlist it now
            // shows.
            rootLayout.setOnClick(PlayerFragment(q.adapter,playlist,position,1))
        }
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_playlist_dialog,
            parent, false
        )
        // id of the child view being looked up, reported if it is missing
        var missingId = R.id.imgThumb
        // findChild may return null. Each success moves missingId on, so the thrown message names
        // the first view that was not found.
        val imgThumb = ViewLookup.findChild(R.id.imgThumb, v) as AppCompatImageView?
        if (imgThumb != null) {
            missingId = R.id.tvName
            val tvName = ViewLookup.findChild(R.id.tvName, v) as AppCompatTextView?
            if (tvName != null) {
                val holder = PlaylistViewHolder2(
                    this,
                    binding = ItemImageTextBinding(v as ConstraintLayout, imgThumb, tvName, 1)
                )

                return holder
            }
        }
        // Reached when either view is missing; for example, if imgThumb is found but tvName is
        // not, the message names tvName.
        throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(missingId)))
    }

}
