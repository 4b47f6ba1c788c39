/*
 * Row holder for PlaylistAdapter2. Its binding's rootLayout is the item view, and adapter gives
 * binding access to thumbStyle.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageTextBinding

class PlaylistViewHolder2(
    val adapter: PlaylistAdapter2,
    val binding: ItemImageTextBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {

}
