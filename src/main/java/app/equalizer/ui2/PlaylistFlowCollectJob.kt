package app.equalizer.ui2

import androidx.lifecycle.asFlow
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import java.lang.IllegalStateException as UnreachableError
import kotlin.coroutines.Continuation as ResumeHandle
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.Unit
import kotlin.jvm.functions.Function2

class PlaylistFlowCollectJob(val owner: FavoritesFragment, completion: ResumeHandle<Any?>?) : Function2<Any?, Any?, Any?> {
    /**
     * Collection of playlistState is treated as never completing, so this reports
     * COROUTINE_SUSPENDED to the caller; returning from collect ends in the throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = suspend {
        (owner.playlistViewModelLazy.value as PlaylistViewModel).playlistState.asFlow().collect(PlaylistStateCollector(owner, 2))
        throw UnreachableError()
    }.startCoroutineUninterceptedOrReturn(p2 as ResumeHandle<Unit>)
}
