/*
 * Holds an ItemCheckedDialogBinding row and a CheckedItemAdapter reference, with the binding's
 * root as the row view.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.databinding.ItemCheckedDialogBinding

class CheckedItemHolder(val adapter: CheckedItemAdapter, val binding: ItemCheckedDialogBinding) : RecyclerView.ViewHolder(binding.root)
