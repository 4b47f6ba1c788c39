package adapters

/**
 * The widget-user screen's grid (WidgetUserActivity names it WidgetAdapter):
 * WidgetListAdapter2, one preview per stored style in the style's own size, a tap handing the style
 * to the click listener.
 */
typealias WidgetAdapter = app.adapter.WidgetListAdapter2
