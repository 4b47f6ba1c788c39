/*
 * Coroutine body that logs a captured volume level and then stores it, boxed as an Integer, in
 * SourcePlayingViewModel's volumeLevel holder, without suspending. create and invoke carry the
 * level and view model into a fresh instance for each run.
 */
package app.equalizer;

import android.util.Log;

import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitVolumeLevelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int level;
    public final SourcePlayingViewModel viewModel;

    public EmitVolumeLevelTask(int i, SourcePlayingViewModel sourcePlayingViewModel, Continuation continuation) {
        super(2, continuation);
        this.level = i;
        this.viewModel = sourcePlayingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitVolumeLevelTask(this.level, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitVolumeLevelTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int i = this.level;
        // Logging comes first, at debug level under the tag VolumeScreen. A level of 7 logs Set 7
        // and then stores 7. No range check is applied to the level.
        Log.d("VolumeScreen", "Set " + i);
        this.viewModel.volumeLevel.setValue(new Integer(i));
        return Unit.INSTANCE;
    }
}
