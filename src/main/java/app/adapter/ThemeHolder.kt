/*
 * Pairs a CardItemBinding row with a ThemeAdapter reference.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding

class ThemeHolder(val adapter: ThemeAdapter, val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)
