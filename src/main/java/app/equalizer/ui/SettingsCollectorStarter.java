/*
 * Coroutine body for an EqualizerFragment that launches one EqualizerStateCollector into the scope
 * it receives. create stores that scope in result, and invokeSuspend reads it back.
 */
package app.equalizer.ui;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SettingsCollectorStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to invoke. Despite the name, it is not a computed result.
     */
    public Object result;
    public final EqualizerFragment owner;

    public SettingsCollectorStarter(EqualizerFragment equalizerFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = equalizerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsCollectorStarter settingsCollectorStarter = new SettingsCollectorStarter(this.owner, continuation);
        settingsCollectorStarter.result = obj;
        return settingsCollectorStarter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsCollectorStarter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume throws before the collector is launched.
        ResultKt.throwOnFailure(obj);
        // The collector runs as a child of the received scope, so it is cancelled with that scope.
        // This body returns without waiting for it.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.result, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EqualizerStateCollector(this.owner, null));
        return Unit.INSTANCE;
    }
}
