package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs VideoPickerFragment's three collector jobs together in the scope given to invoke.
 */
public final class ReloadAllJob extends SuspendLambda implements Function2 {
    public ReloadAllJob(VideoPickerFragment videoPickerFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = videoPickerFragment;
    }

    /**
     * A separate instance per call carries the scope. invokeSuspend casts `scope`, so it must come
     * from create, not the bare constructor.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReloadAllJob reloadAllJob = new ReloadAllJob(this.owner, continuation);
        reloadAllJob.scope = obj;
        return reloadAllJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadAllJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.android.gms.internal.measurement.m4_2.H0(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.scope;
        VideoPickerFragment videoPickerFragment = this.owner;
        // The three collectors share one scope and owner, and are passed in first, second, third
        // order.
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new VideoPickerFirstCollectJob(videoPickerFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new VideoPickerSecondCollectJob(videoPickerFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new VideoPickerThirdCollectJob(videoPickerFragment, null), 3);
        return Unit.INSTANCE;
    }

    public final VideoPickerFragment owner;

    public Object scope;
}
