package app.equalizer.ui2

import com.google.android.gms.internal.measurement.m4_2
import continuations.ResumeHandle
import markers.SuspendMarker
import scopes.TaskScope
import streams.ValueStream
import suspending.SuspendBlock
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * A state machine over label: 0 starts collecting flow, and 1 is the resume after collect
 * suspended.
 */
class FlowCollectJob(val flow: ValueStream<Int>, completion: ResumeHandle<Any?>?) : SuspendBlock(2, completion),
    Function2<Any?, Any?, Any?> {
    var label: Int = 0
    override fun create(value: Any?, completion: ResumeHandle<*>): ResumeHandle<Unit> {
        return FlowCollectJob(flow, completion as ResumeHandle<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as TaskScope, p2 as ResumeHandle<*>) as FlowCollectJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                m4_2.H0(result)

                // label is advanced before collect, so a later resume lands in branch 1 rather
                // than starting collection again.
                this.label++
                if (flow.collect(FlowValueCollector(1), this) == suspended) return suspended
            }

            1 -> m4_2.H0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached once collection ends, either without suspending or on resume.
        return Unit
    }
}
