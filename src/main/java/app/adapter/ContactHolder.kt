/*
 * Binds contact rows for ContactAdapter; defaultType 0 is the mode value that selects contact rows
 * there and in ItemClickListener.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImagePairBinding

class ContactHolder(val adapter: ContactAdapter, val binding: ItemImagePairBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    companion object {
        const val defaultType = 0
    }
}
