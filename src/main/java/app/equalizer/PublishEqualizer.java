/*
 * Coroutine body that makes the given equalizer the equalizer view model's current selection by
 * writing it into selectedState. It does no database work. create carries the view model and
 * equalizer into a fresh instance, and invoke runs that instance once.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishEqualizer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Equalizer $equalizer;
    public final EqualizerViewModel $viewModel;

    public PublishEqualizer(EqualizerViewModel equalizerViewModel, Equalizer equalizer, Continuation continuation) {
        super(2, continuation);
        $viewModel = equalizerViewModel;
        $equalizer = equalizer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PublishEqualizer($viewModel, $equalizer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PublishEqualizer) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The new value overwrites whatever selection selectedState held before, with no check on
        // the equalizer passed in.
        $viewModel.selectedState.setValue($equalizer);
        return Unit.INSTANCE;
    }
}
