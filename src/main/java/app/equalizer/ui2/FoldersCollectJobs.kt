/*
 * Three jobs keep the folders screen's list in step with mainViewModel. The first regroups on a
 * PlaylistPlaying state, the second shows the grouped folders, and the third regroups after
 * library changes. Each collects until its scope is cancelled, and all grouping goes through
 * FoldersFragment.loadFolders.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import mappers.SongMapper
import state.PlaylistPlaying
import kotlin.coroutines.Continuation

/** MainActivity under the name the folders screen casts its activity to (MainViewModelCollector2). */
typealias MainActivityNew = com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

/** SyncAllJob's first job: a PlaylistPlaying state's songs (the library's when it carries none) are grouped. */
class FoldersFirstCollectJob(private val fragment: FoldersFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Other screen states are ignored; SongMapper turns the state's list into songs, and an empty
     * result makes loadFolders read the library instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.fragmentsFlow.collect { state ->
        if (state is PlaylistPlaying) fragment.loadFolders(SongMapper.toSongs(state.list))
    }
}

/** SyncAllJob's second job: the grouped folders are shown (MainViewModelCollector2). */
class FoldersSecondCollectJob(private val fragment: FoldersFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectMainViewModel()
}

/** SyncAllJob's third job: a change of the library's songs regroups folders that list the library. */
class FoldersThirdCollectJob(private val fragment: FoldersFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * drop(1) skips the value the flow gives when collection starts, so only later changes
     * regroup; the empty list makes loadFolders read the library again.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.songs.drop(1).collect {
        if (fragment.fromLibrary) fragment.loadFolders(emptyList())
    }
}
