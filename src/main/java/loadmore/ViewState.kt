package loadmore

/** The type of LoadingState's listener, which it reads as a screens.LoadMoreCallback. */
typealias ViewState = screens.LoadMoreCallback
