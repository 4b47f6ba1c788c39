package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.google.android.gms.internal.measurement.m4_2
import continuations.ResumeHandle
import core.UnreachableError
import markers.SuspendMarker
import scopes.TaskScope
import suspending.SuspendBlock
import kotlin.Unit
import kotlin.jvm.functions.Function2

class PlaylistFlowCollectJob(val owner: FavoritesFragment, completion: ResumeHandle<Any?>?) :
    SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: ResumeHandle<*>): ResumeHandle<Unit> {
        return PlaylistFlowCollectJob(owner, completion as ResumeHandle<Any?>)
    }

    /**
     * The result of invokeSuspend is dropped, so this always reports COROUTINE_SUSPENDED to the
     * caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as TaskScope, p2 as ResumeHandle<*>) as PlaylistFlowCollectJob).invokeSuspend(
            Unit
        )
        return SuspendMarker.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                m4_2.H0(result)

                val p = owner
                val playlistState = (p.playlistViewModelLazy.value as PlaylistViewModel).playlistState

                // label is advanced before collect, so a later resume enters branch 1 instead of
                // collecting twice.
                label++
                if (playlistState.collect(
                        PlaylistStateCollector(p, 2),
                        this
                    ) == suspended
                ) return suspended
            }


            1 -> m4_2.H0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Collection of playlistState is treated as never completing. Returning from collect or
        // resuming in branch 1 ends here.
        throw UnreachableError()
    }
}
