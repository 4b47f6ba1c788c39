package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.entity.Song;
import com.google.android.gms.internal.measurement.m4_2;
import coroutine.CoroutineScopeRef;
import continuation.Continuation;
import suspendlambda.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that publishes a single song to the view model's song flow.
 */
public final class EmitSongTask extends SuspendLambdaBase implements Function2 {
    public final VolumeViewModel2 viewModel;
    public final Song song;

    public EmitSongTask(VolumeViewModel2 volumeViewModel, Song song, Continuation continuation) {
        super(2, continuation);
        this.viewModel = volumeViewModel;
        this.song = song;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitSongTask(this.viewModel, this.song, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitSongTask) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result passed in before the value is published.
        m4_2.H0(result);
        this.viewModel.songFlow.setValue(this.song);
        return Unit.INSTANCE;
    }
}
