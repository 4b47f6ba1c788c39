package app.equalizer.ui2;

import android.widget.Toast;

import com.elmeza.volume.booter.equalizer.R;
import com.google.android.gms.internal.measurement.m4_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows a purchase-failed toast for the settings fragment; the scope passed to create is not kept.
 */
public final class BuyFailedCoroutineB extends SuspendLambdaBase implements Function2 {
    public final SettingFragment owner;
    public BuyFailedCoroutineB(SettingFragment owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new BuyFailedCoroutineB(owner, continuation);
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        return ((BuyFailedCoroutineB) create((CoroutineScopeRef) o, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m4_2.H0(result);

        owner.getContext();

        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(owner.getContext(), owner.getString(R.string.buy_failed), 0).show();
        return Unit.a;
    }
}
