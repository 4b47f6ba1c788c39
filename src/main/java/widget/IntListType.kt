/*
 * Widget content kinds; constants are saved by name, so renaming one orphans stored rows.
 */
package widget

/**
 * Kind of content a widget shows; stored by name in the widget table.
 */
enum class IntListType {
    DEFAULT, TYPE_CONTROLLER, TYPE_LIST_EQ, TYPE_VOLUME, TYPE_POWER
}
