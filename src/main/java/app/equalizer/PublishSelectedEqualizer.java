/*
 * Coroutine body that emits one equalizer into a volume view model's equalizerFlow. create carries
 * the view model and equalizer into a fresh instance, and invoke runs that instance once.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishSelectedEqualizer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VolumeViewModel2 $this_publishSelectedEqualizer;
    public final Equalizer $equalizer;

    public PublishSelectedEqualizer(VolumeViewModel2 volumeViewModel, Equalizer equalizer, Continuation continuation) {
        super(2, continuation);
        $this_publishSelectedEqualizer = volumeViewModel;
        $equalizer = equalizer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PublishSelectedEqualizer($this_publishSelectedEqualizer, $equalizer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PublishSelectedEqualizer) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The equalizer is sent as given, with no check, and this coroutine is the continuation of
        // the emit.
        $this_publishSelectedEqualizer.equalizerFlow.emit($equalizer, this);
        return Unit.INSTANCE;
    }
}
