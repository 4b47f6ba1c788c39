package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A list of history rows, as the click handlers see it: only its item callback, which takes the
 * clicked item and its position.
 */
abstract class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((Any?, Int) -> Unit)? = null
}
