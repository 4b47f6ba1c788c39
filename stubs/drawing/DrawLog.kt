// Stand-in for Lottie's logger (R8 name drawing.DrawLog): warnings go to logcat.
package drawing

object DrawLog {
    @JvmStatic
    fun warn(message: String) {
        // Every call writes to logcat, even for a repeated message; Lottie's own logcat logger
        // writes each distinct warning only once.
        android.util.Log.w("LOTTIE", message)
    }
}
