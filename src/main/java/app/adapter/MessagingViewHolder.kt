/*
 * Holds a row binding and its owning VolumeControlAdapter; the root view comes from binding.l().
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.t_2

class MessagingViewHolder(
    val owner: VolumeControlAdapter,
    binding: t_2
) : RecyclerView.ViewHolder(binding.l()) {
    val binding = binding
}
