package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicCategory;
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel;
import com.google.android.gms.internal.measurement.m4_2;
import coroutine.CoroutineScopeRef;
import continuation.Continuation;
import suspendlambda.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that publishes the chosen music category to the source playing view model.
 */
public final class EmitMusicCategoryTask extends SuspendLambdaBase implements Function2 {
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
        return ((EmitMusicCategoryTask) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result passed in before the category is set; the category is
        // published unchanged, including null.
        m4_2.H0(result);
        this.viewModel.musicCategory.setValue(this.category);
        return Unit.INSTANCE;
    }
}
