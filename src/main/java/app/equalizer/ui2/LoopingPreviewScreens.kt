/*
 * Two empty Fragment subclasses that exist only as types, each carrying a zero constant that the
 * listener reads.
 */
package app.equalizer.ui2

import androidx.fragment.app.Fragment

/**
 * The two screens whose looping preview LoopingPreparedListener kinds 0 and 1 serve. The listener
 * reads only their class marker; no file of the tree opens them, binds their views or plays their
 * preview, so they hold nothing else.
 */
class AudioPreviewFragment : Fragment() {
    companion object {
        /**
         * A compile-time constant, so reading it inlines the value and does not load the class.
         */
        const val classInitMarker = 0
    }
}

/** LoopingPreparedListener kind 1's screen; see AudioPreviewFragment. */
class AudioLoopFragment : Fragment() {
    companion object {
        const val classInitMarker = 0
    }
}
