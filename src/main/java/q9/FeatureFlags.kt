package q9

/** App switches read by the views. */
object FeatureFlags {
    /** When on, a level meter whose bars all read the same shows random silence levels instead. */
    @JvmField
    var simulateLevels = true
}
