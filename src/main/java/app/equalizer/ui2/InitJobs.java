/*
 * Starts three child coroutines, each an equalizer collector bound to the same EqualizerFragment3,
 * in the scope this body runs in. invoke builds a fresh instance through create, which carries
 * over the fragment and records the scope. It then runs invokeSuspend, which launches the three
 * jobs and returns Unit at once without waiting for them.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitJobs extends SuspendLambda implements Function2<Object, Object, Object> {
    public InitJobs(EqualizerFragment3 equalizerFragment3, Continuation continuation) {
        super(2, continuation);
        this.owner = equalizerFragment3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InitJobs initJobs = new InitJobs(this.owner, continuation);
        initJobs.scope = obj;
        return initJobs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitJobs) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, before any child is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.scope;
        EqualizerFragment3 equalizerFragment3 = this.owner;
        // The three children run independently; whether one failing child cancels its siblings
        // depends on the Job in the scope's context, and cancelling that scope stops all three.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EqualizerFirstCollectJob(equalizerFragment3, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EqualizerSecondCollectJob(equalizerFragment3, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EqualizerThirdCollectJob(equalizerFragment3, null));
        return Unit.INSTANCE;
    }

    public final EqualizerFragment3 owner;

    public Object scope;
}
