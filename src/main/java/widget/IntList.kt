/*
 * Widget sizes; renaming a constant breaks rows stored under the old name.
 */
package widget

/**
 * Size of a home-screen widget; stored by name in the widget table.
 */
enum class IntList {
    w2x2, w4x2, w4x4
}
