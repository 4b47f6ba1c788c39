package app.adapter

/**
 * ContactAdapter's history row (layout item_search) is the holder of an image-and-text row that
 * keeps a ContactAdapter, PlaylistDialogViewHolder.
 */
typealias HistoryViewHolder = PlaylistDialogViewHolder
