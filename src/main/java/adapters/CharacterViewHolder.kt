/*
 * Rectangle-widget row holder on BaseViewHolder that exposes the background and VIP image views to
 * the adapter; its bind() changes nothing in the row.
 */
package adapters

import androidx.appcompat.widget.AppCompatImageView
import com.elmeza.volume.booter.equalizer.databinding.ItemRectangleWidgetBinding

class CharacterViewHolder(val binding: ItemRectangleWidgetBinding):  BaseViewHolder(binding.root){
    val backgroundImage: AppCompatImageView = binding.imgBackground
    val vipImage: AppCompatImageView = binding.imgVip
    companion object{
        const val viewType = 0
    }
    override fun bind() {

    }




}
