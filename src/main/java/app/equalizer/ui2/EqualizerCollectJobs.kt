/*
 * Jobs EqualizerFragment3 runs each time its view is created: SearchCollector1 starts InitJobs,
 * whose three jobs collect the theme, the playlist view mode and the imported songs. The first two
 * hand every value to PlaylistEventHandler, with a kind choosing the action. The third merges
 * songs into both listSong and the adapter, which must stay in step.
 */
package app.equalizer.ui2

import kotlinx.coroutines.flow.drop
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** ViewLifecycleCollector4's block: InitJobs' three jobs each time the view is CREATED. */
class SearchCollector1(private val fragment: EqualizerFragment3, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast lets InitJobs run as a receiver block on the given scope; the call returns only
     * when InitJobs does.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = (InitJobs(fragment, null) as suspend CoroutineScope.() -> Unit)(scope)
}

/** InitJobs' first job: the stored theme styles the rows (PlaylistEventHandler kind 0). */
class EqualizerFirstCollectJob(private val fragment: EqualizerFragment3, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.themeId.collect(PlaylistEventHandler(fragment, 0))
}

/**
 * InitJobs' second job: a playlist edit of the picked songs closes the list (PlaylistEventHandler kind 1);
 * the edit already held when the screen opens is not one of this screen's.
 */
class EqualizerSecondCollectJob(private val fragment: EqualizerFragment3, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The job starts afresh with each restart, so the value held at that moment is dropped every
     * time, not only on the first opening.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.playlistViewModel.value.viewMode.drop(1).collect(PlaylistEventHandler(fragment, 1))
}

/** InitJobs' third job: the songs imported from the device (LoadImportedSongsTask) join the folder's files. */
class EqualizerThirdCollectJob(private val fragment: EqualizerFragment3, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The load is asked for before collecting; LiveData.asFlow delivers the current value
        // first and then each later one.
        fragment.mainViewModel.loadImportedSongs()
        fragment.mainViewModel.importedSongs.asFlow().collect { songs ->
            songs.filter { song -> fragment.listSong.none { it.path == song.path } }.forEach { song ->
                fragment.listSong.add(song)
                fragment.adapter.addSong(toSongToAdd(song))
            }
        }
    }
}
