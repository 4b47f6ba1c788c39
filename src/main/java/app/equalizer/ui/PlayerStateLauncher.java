/*
 * Coroutine body that starts three child jobs for an EqualizerPresetFragment. create keeps the
 * CoroutineScope passed to invoke in value. invokeSuspend launches each child into that scope, so
 * the children share its lifetime and are cancelled with it.
 */
package app.equalizer.ui;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlayerStateLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiving CoroutineScope, written by create before invokeSuspend runs.
     */
    public Object value;
    public final EqualizerPresetFragment owner;

    public PlayerStateLauncher(EqualizerPresetFragment equalizerPresetFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = equalizerPresetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlayerStateLauncher playerStateLauncher = new PlayerStateLauncher(this.owner, continuation);
        // Stores the scope so that the launches below target it.
        playerStateLauncher.value = obj;
        return playerStateLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerStateLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume throws before any child is started.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.value;
        EqualizerPresetFragment equalizerPresetFragment = this.owner;
        // Each launch only schedules its child with DEFAULT start, so the body returns after
        // queueing all three. The children then run concurrently in no fixed order.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UiEventCollector(equalizerPresetFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateCollector(equalizerPresetFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EqualizerFlowCollector(equalizerPresetFragment, null));
        return Unit.INSTANCE;
    }
}
