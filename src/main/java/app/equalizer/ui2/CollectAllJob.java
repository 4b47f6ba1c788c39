/*
 * Starts six independent child coroutines in the CoroutineScope this body runs in, one for each
 * search collector job, all bound to the same SearchFragment. The coroutine machinery calls
 * invoke, which uses create to build a fresh instance that copies the owner and records the scope,
 * then runs invokeSuspend once. Nothing here suspends, so the body returns Unit as soon as the six
 * launches are scheduled, without waiting for any child.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CollectAllJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public CollectAllJob(SearchFragment searchFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = searchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call gives each run its own scope field, and the scope must be stored
        // before invokeSuspend reads it.
        CollectAllJob collectAllJob = new CollectAllJob(this.owner, continuation);
        collectAllJob.scope = obj;
        return collectAllJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectAllJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; a successful argument is otherwise
        // ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.scope;
        SearchFragment searchFragment = this.owner;
        // EmptyCoroutineContext with DEFAULT start makes each child inherit the scope's context
        // and get scheduled at once; cancelling the scope cancels all six.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchFirstCollectJob(searchFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchSecondCollectJob(searchFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchThirdCollectJob(searchFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchFourthCollectJob(searchFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchFifthCollectJob(searchFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchSixthCollectJob(searchFragment, null));
        return Unit.INSTANCE;
    }

    public final SearchFragment owner;

    public Object scope;
}
