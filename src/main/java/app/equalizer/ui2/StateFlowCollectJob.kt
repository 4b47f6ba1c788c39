package app.equalizer.ui2

import com.google.android.gms.internal.measurement.m4_2
import continuations.ResumeHandle
import core.UnreachableError
import markers.SuspendMarker
import scopes.TaskScope
import suspending.SuspendBlock
import kotlin.Unit
import kotlin.jvm.functions.Function2

class StateFlowCollectJob(val owner: AddFragment, completion: ResumeHandle<Any?>?) :
    SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: ResumeHandle<*>): ResumeHandle<Unit> {
        return StateFlowCollectJob(owner, completion as ResumeHandle<Any?>)
    }

    /**
     * The result of invokeSuspend is dropped, so this always reports COROUTINE_SUSPENDED to the
     * caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as TaskScope, p2 as ResumeHandle<*>) as StateFlowCollectJob).invokeSuspend(Unit)
        return SuspendMarker.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                m4_2.H0(result)

                val itemsFlow = owner.getPlaylistViewModel().itemsFlow

                // label is advanced before collect, so a resume enters branch 1 rather than
                // subscribing to itemsFlow again.
                label++
                if (itemsFlow.collect(AddStateCollector(owner, 1), this) == suspended) {
                    return suspended
                }
            }

            1 -> m4_2.H0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Collection of itemsFlow is treated as never ending. Any normal completion or resume
        // reaches this throw.
        throw UnreachableError()
    }
}
