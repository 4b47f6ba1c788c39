/*
 * Starts the EqualizerFragment's seven collectors, from ThemeCollector to PlaybackCollector,
 * inside the CoroutineScope it is invoked with. create makes a new instance holding the scope, and
 * invoke passes through create and runs invokeSuspend with Unit. invokeSuspend launches every
 * collector as a child and returns without waiting. Because all seven share one scope, cancelling
 * it stops them together.
 */
package app.equalizer.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stored by create only; invokeSuspend casts it back to CoroutineScope to launch into.
     */
    public Object scope;
    public final EqualizerFragment owner;

    public StartupCoroutine(EqualizerFragment owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        StartupCoroutine coroutine = new StartupCoroutine(owner, continuation);
        coroutine.scope = o;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((StartupCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resume value is rethrown before any collector starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;

        // Launch order is only scheduling order. With the default start the children run
        // concurrently, so no collector can rely on another having run first.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ThemeCollector(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BassCollector(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PresetCollector(owner,  null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsCollector(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new QueueCollector(owner,  null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayerStateCollector(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackCollector(owner, null));

        return Unit.INSTANCE;
    }
}
