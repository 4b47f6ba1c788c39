package app.equalizer.ui2

/** The playlist screen LazyFactory and ClickDispatcher name; nothing more is in the tree. */
class PlaylistFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }
}
