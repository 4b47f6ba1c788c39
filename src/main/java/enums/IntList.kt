/*
 * Three widget sizes; their declaration order gives them ordinals 0, 1 and 2.
 */
package enums

/** The provider a pinned widget goes to: 2x2, 4x2 or 4x3 (the 4x4 size). */
enum class IntList {
    Widget2x2, Widget4x2, Widget4x3
}
