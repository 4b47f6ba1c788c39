// Stand-in for androidx.core's TypefaceCompat style extractor (private there): a font's weight and italic flag.
package typeface

interface StyleExtractor {
    fun getWeight(font: Any?): Int
    fun isItalic(font: Any?): Boolean
}
