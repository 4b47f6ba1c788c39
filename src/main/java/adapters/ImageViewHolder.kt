/*
 * Wraps an ItemControlVolumeBinding row for RecyclerView and exposes only its background image
 * view for an adapter to fill.
 */
package adapters

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.ItemControlVolumeBinding

class ImageViewHolder(binding: ItemControlVolumeBinding):  RecyclerView.ViewHolder(binding.root){
    val backgroundImage: AppCompatImageView = binding.imgBackground
    companion object{
        const val viewType = 0
    }




}
