/*
 * Launches ContactCollector, RingtoneCollector and EqualizerStateCollector for a
 * ContactRingtoneFragment inside the CoroutineScope passed to invoke. create copies the owner into
 * a new instance and stores the scope, and invoke runs that instance's invokeSuspend with Unit.
 * The body launches the three collectors and returns Unit.
 */
package app.equalizer.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ContactRingtoneFragment owner;
    public ObserveCoroutine(ContactRingtoneFragment owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        ObserveCoroutine coroutine = new ObserveCoroutine(owner, continuation);
        coroutine.scope = o;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ObserveCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the resume value carries a failure, before any collector is launched.
        ResultKt.throwOnFailure(o);
        CoroutineScope scope = (CoroutineScope) this.scope;

        // Each child inherits the scope's context, starts by default and runs concurrently with
        // the others until the scope is cancelled.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContactCollector(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RingtoneCollector(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EqualizerStateCollector(owner, null));

        return Unit.INSTANCE;
    }
}
