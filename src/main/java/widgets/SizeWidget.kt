package widgets

/** The widget-user screen's name for the widget size enum. */
typealias SizeWidget = widget.IntList
