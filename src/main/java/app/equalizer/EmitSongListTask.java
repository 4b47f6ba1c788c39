package app.equalizer;

import coroutine.CoroutineScopeRef;
import com.google.android.gms.internal.measurement.m4_2;
import continuation.Continuation;
import suspendlambda.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * Coroutine body that publishes the given song list to the view model's list flow.
 */
public final class EmitSongListTask extends SuspendLambdaBase implements Function2 {
    public final VolumeViewModel2 viewModel;
    public final ArrayList songs;

    public EmitSongListTask(VolumeViewModel2 volumeViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = volumeViewModel;
        this.songs = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitSongListTask(this.viewModel, this.songs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitSongListTask) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result passed in before the value is published.
        m4_2.H0(result);
        this.viewModel.songListFlow.setValue(this.songs);
        return Unit.INSTANCE;
    }
}
