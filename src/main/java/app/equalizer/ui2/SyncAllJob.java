/*
 * Starts three collector coroutines for a FoldersFragment in the scope this body runs in. invoke
 * calls create, which gives a fresh instance with the same fragment and the given scope, then runs
 * invokeSuspend once. That body launches the three children and returns Unit immediately, so it
 * completes before any of them finish.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncAllJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public SyncAllJob(FoldersFragment foldersFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = foldersFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncAllJob syncAllJob = new SyncAllJob(this.owner, continuation);
        syncAllJob.scope = obj;
        return syncAllJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncAllJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown here, before any child starts.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.scope;
        FoldersFragment foldersFragment = this.owner;
        // Each child uses EmptyCoroutineContext and DEFAULT start, so it inherits the scope's
        // dispatcher and Job and is cancelled along with that scope.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FoldersFirstCollectJob(foldersFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FoldersSecondCollectJob(foldersFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FoldersThirdCollectJob(foldersFragment, null));
        return Unit.INSTANCE;
    }

    public final FoldersFragment owner;

    public Object scope;
}
