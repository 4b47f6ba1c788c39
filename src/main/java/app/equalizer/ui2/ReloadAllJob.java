/*
 * Starts three collector coroutines for a VideoPickerFragment in the scope this body runs in.
 * invoke builds a fresh instance with create, which copies the fragment and stores the scope, then
 * runs invokeSuspend, which launches the three children and returns Unit without waiting for them.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadAllJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReloadAllJob(VideoPickerFragment videoPickerFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = videoPickerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A separate instance per run keeps each run's scope apart, and it must be set before
        // invokeSuspend casts and uses it.
        ReloadAllJob reloadAllJob = new ReloadAllJob(this.owner, continuation);
        reloadAllJob.scope = obj;
        return reloadAllJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadAllJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.scope;
        VideoPickerFragment videoPickerFragment = this.owner;
        // All three children inherit the scope's context and start at once; cancelling the scope
        // stops every one of them, and the order of these calls does not fix their order of
        // execution.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoPickerFirstCollectJob(videoPickerFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoPickerSecondCollectJob(videoPickerFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoPickerThirdCollectJob(videoPickerFragment, null));
        return Unit.INSTANCE;
    }

    public final VideoPickerFragment owner;

    public Object scope;
}
