package app.state

import com.elmeza.volume.booter.equalizer.data.model.reponse.HistoryState

/** Loading the search history failed with this message. */
data class HistoryListError(val message: String) : HistoryState()
