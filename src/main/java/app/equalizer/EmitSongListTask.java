/*
 * Coroutine body that sets VolumeViewModel2's song list flow to a captured ArrayList and returns
 * Unit without suspending. create and invoke carry the view model and list into a fresh instance
 * for each run.
 */
package app.equalizer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class EmitSongListTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((EmitSongListTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The caller's ArrayList itself becomes the flow value, not a copy, so later changes to it
        // are visible to readers of the flow without any new emission.
        this.viewModel.songListFlow.setValue(this.songs);
        return Unit.INSTANCE;
    }
}
