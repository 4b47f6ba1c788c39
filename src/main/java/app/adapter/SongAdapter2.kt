package app.adapter

/**
 * The sortable song list with a loading row (SongAdapter), as ButtonViewHolder names it.
 */
typealias SongAdapter2 = SongAdapter
