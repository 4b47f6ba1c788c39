package app.equalizer.ui2

/** The states of a list load; a finished load is a Result holding the items to show (FlowCollectorCoroutine). */
object LoadingState {
    class Result<T>(val objects: List<T>)
}
