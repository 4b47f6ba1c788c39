/*
 * A one-method interface, so a Kotlin lambda can serve as the listener.
 */
package app.callbacks

/**
 * Told by SoundFile how far decoding has got (0.0 to 1.0); returning false stops the decoding.
 */
fun interface ProgressListener {
    fun reportProgress(fractionComplete: Double): Boolean
}
