/*
 * Row holder that keeps its ContactAdapter and the ItemImageTextBinding whose rootLayout is the
 * item view.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageTextBinding

class PlaylistDialogViewHolder(
    val adapter: ContactAdapter,
    val binding: ItemImageTextBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
