package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that publishes the applied equalizer to the view model's equalizer flow.
 */
public final class HomeStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VolumeViewModel2 viewModel;
    public final Equalizer equalizer;

    public HomeStateCollector(VolumeViewModel2 volumeViewModel, Equalizer equalizer, Continuation continuation) {
        super(2, continuation);
        this.viewModel = volumeViewModel;
        this.equalizer = equalizer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeStateCollector(this.viewModel, this.equalizer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result passed in before the value is published.
        ResultKt.throwOnFailure(result);
        this.viewModel.equalizerFlow.setValue(this.equalizer);
        return Unit.INSTANCE;
    }
}
