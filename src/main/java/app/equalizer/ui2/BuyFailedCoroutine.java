/*
 * Shows the buy-failed message as a short toast on behalf of a RemoveFragment, as a suspend lambda
 * that needs no scope.
 */
package app.equalizer.ui2;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elmeza.volume.booter.equalizer.R;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BuyFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveFragment fragment;
    public BuyFailedCoroutine(RemoveFragment fragment, Continuation continuation) {
        super(2, continuation);

        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // The scope argument is dropped because the body reads only the fragment.
        return new BuyFailedCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        return ((BuyFailedCoroutine) create((CoroutineScope) o, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        FragmentActivity activity = fragment.getActivity();

        // getActivity returns null when the fragment is not attached, and then no toast is shown;
        // duration 0 is Toast.LENGTH_SHORT.
        if (activity != null) {
            Toast.makeText(activity, fragment.getString(R.string.buy_failed), 0).show();
        }
        return Unit.INSTANCE;
    }
}
