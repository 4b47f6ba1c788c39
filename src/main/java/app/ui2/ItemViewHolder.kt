/*
 * Holds one row's view binding, rooted at binding.root, together with a nullable SourceAdapter
 * reference.
 */
package app.ui2

import androidx.recyclerview.widget.RecyclerView
import app.adapter.SourceAdapter
import com.elmeza.volume.booter.equalizer.databinding.ItemDropBoxBinding

class ItemViewHolder(
    @JvmField val adapter: SourceAdapter?,
    @JvmField val binding: ItemDropBoxBinding
) : RecyclerView.ViewHolder(binding.root)
