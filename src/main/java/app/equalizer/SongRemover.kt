/*
 * Inserts each given song, in list order, through the song DAO of the repository database. An
 * empty list does nothing.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope

class SongRemover(
    private val songs: List<SongEntity>,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        songs.forEach {
            viewModel.repository.database.songDao().insertSong(it)
        }
    }

}
