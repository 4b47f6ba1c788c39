package app.adapter

/**
 * The history, source and Dropbox list: the click handlers (ClickHandler kinds 0 and 5,
 * ItemClickListener kind 2) and the row holders name SourceAdapter so.
 */
typealias HistoryAdapter = SourceAdapter
