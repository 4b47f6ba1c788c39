// Kotlin's String.format under the name db/RuntimeUtils.kt calls it by.
package text

object StringFormatter {
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(format, *args)
}
