package app.equalizer;

import com.google.android.gms.internal.measurement.ResultUtils;

import continuation.Continuation;
import coroutines.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that emits $index on the given VolumeViewModel's levelFlow.
 */
public final class PublishIndex extends SuspendLambdaBase implements Function2 {
    public final VolumeViewModel $this_publishIndex;
    public final int $index;

    public PublishIndex(VolumeViewModel volumeViewModel, int i, Continuation continuation) {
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
        ResultUtils.throwOnFailure(obj);
        // Boxed because the flow carries objects. No range check is made, so any int, including
        // negatives, is passed on.
        $this_publishIndex.levelFlow.emit(Integer.valueOf($index));
        return Unit.INSTANCE;
    }
}
