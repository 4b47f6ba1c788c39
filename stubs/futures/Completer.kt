package futures

/* Stand-in for androidx.concurrent.futures' CallbackToFutureAdapter.Completer, whose fields the
 * completion kind of app/equalizer/ui3/MultiLambda reads; androidx keeps them package-private. */
class Completer {
    var attemptedSetting = false
    var tag: Any? = null
    var future: Future? = null
    var cancellationFuture: Any? = null

    /** The future the completer settles, through its delegate. */
    class Future(val delegate: Delegate)

    /** A future that settles once: the first of set, setException and cancel wins. */
    class Delegate {
        var value: Any? = null
        var failure: Throwable? = null
        var cancelled = false
        private var done = false

        fun set(value: Any?): Boolean = settle { this.value = value }
        fun setException(failure: Throwable): Boolean = settle { this.failure = failure }
        fun cancel(mayInterrupt: Boolean): Boolean = settle { cancelled = true }

        /**
         * Settling only records the outcome; androidx's future also runs its added listeners and
         * wakes threads blocked in get.
         */
        private fun settle(outcome: () -> Unit): Boolean {
            if (done) return false
            done = true
            outcome()
            return true
        }
    }
}
