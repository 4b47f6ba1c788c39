// Stand-in for a label formatter (R8 name) that net/zallario/MultiHolder.kt implements.
package labels

interface LabelFormatter {
    fun formatMessage(i: Int): String
}
