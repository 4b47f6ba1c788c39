/*
 * Starts two collector coroutines for a SoundEffectFragment in whatever scope this body is run
 * with. invoke creates a fresh copy through create, which keeps the fragment and records the
 * scope, then calls invokeSuspend, which launches both children and returns Unit immediately.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PairSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public PairSyncJob(SoundEffectFragment soundEffectFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = soundEffectFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope must be set on the new instance here because invokeSuspend reads it to launch
        // the children.
        PairSyncJob pairSyncJob = new PairSyncJob(this.owner, continuation);
        pairSyncJob.scope = obj;
        return pairSyncJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PairSyncJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.scope;
        SoundEffectFragment soundEffectFragment = this.owner;
        // Both children share the scope's Job, so they stop when the scope is cancelled; neither
        // waits on the other.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SoundEffectFirstCollectJob(soundEffectFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SoundEffectSecondCollectJob(soundEffectFragment, null));
        return Unit.INSTANCE;
    }

    public final SoundEffectFragment owner;

    public Object scope;
}
