/*
 * Starts two independent collector coroutines for a HomeFragment2 in the scope this body runs in.
 * invoke goes through create, which copies the fragment into a fresh instance and stores the
 * scope, then runs invokeSuspend, which launches both jobs and returns Unit without waiting.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PairLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public PairLaunchJob(HomeFragment2 homeFragment2, Continuation continuation) {
        super(2, continuation);
        this.owner = homeFragment2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PairLaunchJob pairLaunchJob = new PairLaunchJob(this.owner, continuation);
        pairLaunchJob.scope = obj;
        return pairLaunchJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PairLaunchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.scope;
        HomeFragment2 homeFragment2 = this.owner;
        // Both children inherit the scope's context and start at once; they do not run in order,
        // and cancelling the scope cancels both.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeFirstCollectJob(homeFragment2, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeSecondCollectJob(homeFragment2, null));
        return Unit.INSTANCE;
    }

    public final HomeFragment2 owner;

    public Object scope;
}
