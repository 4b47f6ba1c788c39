package app.equalizer.ui2

/**
 * The music source screen's "music" tab (page 1 of SourcePlayingActivity's pager, argument
 * IS_SHOW_TITLE); its list of sources comes with the source screen's job.
 */
class HomeFragment2 : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }
}
