package app.equalizer.ui2

/**
 * WidgetFlowCollector's collector of the navigation states: SearchResultHandler, whose kinds past 4
 * open a PlaylistDetail in the search screen's fragmentHost.
 */
typealias PlaylistClickHandler = SearchResultHandler
