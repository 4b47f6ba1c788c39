package app.equalizer.ui2

import java.lang.IllegalStateException as UnreachableError
import kotlin.coroutines.Continuation as ResumeHandle
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.Unit
import kotlin.jvm.functions.Function2

class StateFlowCollectJob(val owner: AddFragment, completion: ResumeHandle<Any?>?) : Function2<Any?, Any?, Any?> {
    /**
     * Collection of itemsFlow is treated as never ending, so this reports COROUTINE_SUSPENDED to
     * the caller; any normal completion reaches the throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = suspend {
        owner.getPlaylistViewModel().itemsFlow.collect(AddStateCollector(owner, 1))
        throw UnreachableError()
    }.startCoroutineUninterceptedOrReturn(p2 as ResumeHandle<Unit>)
}
