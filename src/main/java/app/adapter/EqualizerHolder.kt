/*
 * Pairs a ThumbnailItemBinding row with a ThemeAdapter reference; defaultType is the constant 0.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailItemBinding

class EqualizerHolder(val adapter: ThemeAdapter, val binding: ThumbnailItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val defaultType = 0

    }
}
