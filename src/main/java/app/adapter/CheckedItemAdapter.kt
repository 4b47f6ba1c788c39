package app.adapter

/**
 * The checked-item list of a choice dialog is PlaylistAdapter in mode 0 (its rows are
 * CheckedItemHolder, its clicks ItemClickListener kind 0).
 */
typealias CheckedItemAdapter = PlaylistAdapter
