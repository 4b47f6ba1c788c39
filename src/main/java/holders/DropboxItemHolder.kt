package holders

import androidx.recyclerview.widget.RecyclerView
import app.adapter.SourceAdapter
import com.elmeza.volume.booter.equalizer.databinding.ItemDropBoxBinding

/** Holds one Dropbox row (item_drop_box) and the adapter it belongs to. */
class DropboxItemHolder(@JvmField val owner: SourceAdapter, @JvmField val binding: ItemDropBoxBinding) :
    RecyclerView.ViewHolder(binding.root)
