/*
 * Starts two sleep timer collector coroutines for a SleepTimerFragment in the scope this body runs
 * in. invoke builds a fresh instance through create, which keeps the fragment and records the
 * scope, then runs invokeSuspend, which launches both children and returns Unit without waiting.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public ViewModelLaunchJob(SleepTimerFragment sleepTimerFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = sleepTimerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewModelLaunchJob viewModelLaunchJob = new ViewModelLaunchJob(this.owner, continuation);
        viewModelLaunchJob.scope = obj;
        return viewModelLaunchJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelLaunchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume so neither child is launched in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.scope;
        SleepTimerFragment sleepTimerFragment = this.owner;
        // Both children inherit the scope's context and start immediately, run independently of
        // each other, and end when the scope is cancelled.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SleepTimerFirstCollectJob(sleepTimerFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SleepTimerSecondCollectJob(sleepTimerFragment, null));
        return Unit.INSTANCE;
    }

    public final SleepTimerFragment owner;

    public Object scope;
}
