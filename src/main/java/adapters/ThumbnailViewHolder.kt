/*
 * Holds an ItemControlVolumeBinding row for RecyclerView and gives an adapter direct access to the
 * background image view it fills.
 */
package adapters

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.ItemControlVolumeBinding

class ThumbnailViewHolder(binding: ItemControlVolumeBinding):  RecyclerView.ViewHolder(binding.root){
    val backgroundImage: AppCompatImageView = binding.imgBackground
    companion object{
        const val viewType = 0
    }




}
