package result

/** The outcome of a song the add-to-playlist sheet stores (MainViewModel.uiState, PlaylistResultCollector mode 5). */
sealed class AddedSongDataResult

/** The song ([data]) is stored under its playlist. */
class AddedSongDataSuccess(val data: Any?) : AddedSongDataResult()

/** The song was not stored. */
class AddedSongDataError(val message: String) : AddedSongDataResult()
