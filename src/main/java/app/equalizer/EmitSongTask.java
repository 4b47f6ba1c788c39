/*
 * Coroutine body that sets VolumeViewModel2's song flow to a captured Song and returns Unit
 * without suspending. VolumeViewModel2.saveSong launches it on the IO dispatcher, and create and
 * invoke carry the view model and song into a fresh instance for each run.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.entity.Song;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitSongTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((EmitSongTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // songFlow and songFlowAlias name this one flow, so readers of either see the new song.
        this.viewModel.songFlow.setValue(this.song);
        return Unit.INSTANCE;
    }
}
