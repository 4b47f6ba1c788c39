/*
 * BaseViewHolder over an ItemControlVolumeBinding row that exposes the background and VIP image
 * views; bind() leaves both as the adapter set them.
 */
package adapters

import androidx.appcompat.widget.AppCompatImageView
import com.google.firebase.messaging.ItemControlVolumeBinding

class VipViewHolder(val binding: ItemControlVolumeBinding):  BaseViewHolder(binding.root){
    val backgroundImage: AppCompatImageView = binding.imgBackground
    val vipImage: AppCompatImageView = binding.imgVip
    companion object{
        const val viewType = 0
    }
    override fun bind() {

    }




}
