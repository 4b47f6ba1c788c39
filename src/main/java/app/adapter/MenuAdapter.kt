package app.adapter

/**
 * The song picker with a loading row (SongToAddAdapter), as ButtonViewHolder names it.
 */
typealias MenuAdapter = SongToAddAdapter
