/*
 * Coroutine body that sends one integer index into a volume view model's levelFlow.
 */
package app.equalizer;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishIndex extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model whose levelFlow receives the index; create passes it unchanged to each new
     * instance.
     */
    public final VolumeViewModel2 $this_publishIndex;
    public final int $index;

    public PublishIndex(VolumeViewModel2 volumeViewModel, int i, Continuation continuation) {
        super(2, continuation);
        $this_publishIndex = volumeViewModel;
        $index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PublishIndex($this_publishIndex, $index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PublishIndex) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The int is boxed and emitted with this coroutine as the continuation, so the emit can
        // suspend the coroutine.
        $this_publishIndex.levelFlow.emit(Integer.valueOf($index), this);
        return Unit.INSTANCE;
    }
}
