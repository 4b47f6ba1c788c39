// Stand-in for an R8-merged reader (style.AttributeReader) of a value's enabled state and level, as MultiWrapper implements it.
package style

interface AttributeReader {
    fun isEnabled(value: Any?): Boolean
    fun getLevel(value: Any?): Int
}
