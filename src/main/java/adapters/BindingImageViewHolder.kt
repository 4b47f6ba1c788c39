/*
 * Holds a rectangle-widget row for RecyclerView and exposes its background image view so an
 * adapter can set the picture directly.
 */
package adapters

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.databinding.ItemRectangleWidgetBinding

class BindingImageViewHolder(binding: ItemRectangleWidgetBinding):  RecyclerView.ViewHolder(binding.root){
    val backgroundImage: AppCompatImageView = binding.imgBackground
    companion object{
        const val viewType = 0
    }




}
