// Stand-in for Firebase's heartbeat log type code (R8 name util.ModeUtils): the codes follow the types' order.
package util

object ModeUtils {
    @JvmStatic
    fun codeOf(logType: Int): Int = logType
}
