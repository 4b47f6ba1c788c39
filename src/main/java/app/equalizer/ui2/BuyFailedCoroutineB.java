/*
 * Shows the buy-failed message as a short toast for a SettingFragment, as a suspend lambda that
 * ignores its scope argument.
 */
package app.equalizer.ui2;

import android.widget.Toast;

import com.elmeza.volume.booter.equalizer.R;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BuyFailedCoroutineB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingFragment owner;
    public BuyFailedCoroutineB(SettingFragment owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // create passes only the continuation on, since nothing in the body uses the scope.
        return new BuyFailedCoroutineB(owner, continuation);
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        return ((BuyFailedCoroutineB) create((CoroutineScope) o, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        owner.getContext();

        // Takes the toast's context from the fragment and its text from the buy_failed string
        // resource; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(owner.getContext(), owner.getString(R.string.buy_failed), 0).show();
        return Unit.INSTANCE;
    }
}
