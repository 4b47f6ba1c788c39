package app.equalizer.ui2

/**
 * The music source screen's "partner" tab (page 0 of SourcePlayingActivity's pager); its list of
 * music apps comes with the source screen's job.
 */
class SourcePlayingFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }
}
