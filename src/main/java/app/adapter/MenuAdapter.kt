package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A list with a loading row, as ButtonViewHolder sees it: only its type.
 */
abstract class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
