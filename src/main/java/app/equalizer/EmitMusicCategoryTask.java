/*
 * Coroutine body that stores a captured MusicCategory into the view model's musicCategory holder
 * and returns Unit without suspending. The category and view model are fixed at construction, and
 * create carries both into the copy that invoke builds for each run.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicCategory;
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitMusicCategoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SourcePlayingViewModel viewModel;
    public final MusicCategory category;

    public EmitMusicCategoryTask(SourcePlayingViewModel sourcePlayingViewModel, MusicCategory musicCategory, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sourcePlayingViewModel;
        this.category = musicCategory;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitMusicCategoryTask(this.viewModel, this.category, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to CoroutineScope, so any other argument type fails with
        // ClassCastException before the body runs.
        return ((EmitMusicCategoryTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The captured category goes in as is, with no check or copy here.
        this.viewModel.musicCategory.setValue(this.category);
        return Unit.INSTANCE;
    }
}
