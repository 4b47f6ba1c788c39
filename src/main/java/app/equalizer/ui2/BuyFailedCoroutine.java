package app.equalizer.ui2;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elmeza.volume.booter.equalizer.R;
import com.google.android.gms.internal.measurement.m4_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows a purchase-failed toast from the given fragment; create ignores the scope because none is
 * needed.
 */
public final class BuyFailedCoroutine extends SuspendLambdaBase implements Function2 {
    public final RemoveFragment fragment;
    public BuyFailedCoroutine(RemoveFragment fragment, Continuation continuation) {
        super(2, continuation);

        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new BuyFailedCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        return ((BuyFailedCoroutine) create((CoroutineScopeRef) o, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m4_2.H0(result);

        // The fragment may already be detached, and then the toast is skipped.
        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, fragment.getString(R.string.buy_failed), 0).show();
        }
        return Unit.a;
    }
}
