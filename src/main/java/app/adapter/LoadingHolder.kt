package app.adapter

/**
 * SongToAddAdapter's loading row is the shared loading-row holder, ButtonViewHolder.
 */
typealias LoadingHolder = ButtonViewHolder
