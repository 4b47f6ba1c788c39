package app.equalizer.ui2

import kotlin.coroutines.Continuation as ResumeHandle
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow as ValueStream
import kotlinx.coroutines.flow.collect
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * A launch block (scope, continuation) that collects flow through a real suspend call: invoke
 * returns COROUTINE_SUSPENDED while collect is suspended, and Unit once collection ends.
 */
class FlowCollectJob(val flow: ValueStream<Int>, completion: ResumeHandle<Any?>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        suspend { flow.collect() }.startCoroutineUninterceptedOrReturn(p2 as ResumeHandle<Unit>)
}
