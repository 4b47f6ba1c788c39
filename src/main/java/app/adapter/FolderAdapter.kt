/*
 * Shows folders on the playlist row layout with a fixed green thumbnail, the name and a pluralized
 * song count, reporting taps to onItemClick. Data arrives through clear, addAll and refreshAll,
 * and each redraws the whole list, so positions captured at bind time stay current.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.extension.setClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Folder
import com.elmeza.volume.booter.equalizer.databinding.ItemPlaylistBinding
import helper.ViewFinder

/**
 * The folders screen's rows: each folder's name and song count on the playlist row
 * (ItemPlaylistBinding); a tap hands the folder to onItemClick.
 */
class FolderAdapter : RecyclerView.Adapter<FolderAdapter.FolderHolder>() {

    class FolderHolder(val binding: ItemPlaylistBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Change it only through the methods below, so every change is followed by a redraw.
     */
    val items = ArrayList<Folder>()

    var onItemClick: ((Folder, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Appends the folders among [folders] (LoadMoreTask hands a batch of any rows). */
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(folders: List<*>) {
        // Rows of any other type are dropped, so a mixed batch shows only its folders.
        items.addAll(folders.filterIsInstance<Folder>())
        notifyDataSetChanged()
    }

    /** LoadingState's loading row: the folders are all shown at once, so none is added. */
    fun addLoadingItem() {}

    /** Shows exactly these folders. */
    fun refreshAll(folders: List<Folder>) {
        // Clears without notifying and lets addAll's single redraw cover both steps.
        items.clear()
        addAll(folders)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder =
        FolderHolder(ItemPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        val folder = items[position]
        val context = holder.itemView.context
        holder.binding.apply {
            imgThumb.setImageResource(R.drawable.ic_playlist_thumb_green)
            tvName.text = folder.name
            tvAmount.text = ViewFinder.checkPlural(folder.amountSong, context.getString(R.string.songs), context.getString(R.string.song))
            // The play button is hidden but keeps its space, so the text lines up with playlist
            // rows.
            imgPlay.isInvisible = true
            root.setClickListener { onItemClick?.invoke(folder, position) }
        }
    }
}
