package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts SearchFragment's six collector jobs together in the scope given to invoke.
 */
public final class CollectAllJob extends SuspendLambda implements Function2 {
    public CollectAllJob(SearchFragment searchFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = searchFragment;
    }

    /**
     * A new instance per call keeps the scope. invokeSuspend casts `scope`, so it has to be set by
     * create before the job runs.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        com.google.android.gms.internal.measurement.m4_2.H0(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.scope;
        SearchFragment searchFragment = this.owner;
        // All six collectors receive the same scope and owner, passed from first through sixth in
        // order.
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new SearchFirstCollectJob(searchFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new SearchSecondCollectJob(searchFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new SearchThirdCollectJob(searchFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new SearchFourthCollectJob(searchFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new SearchFifthCollectJob(searchFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new SearchSixthCollectJob(searchFragment, null), 3);
        return Unit.INSTANCE;
    }

    public final SearchFragment owner;

    public Object scope;
}
