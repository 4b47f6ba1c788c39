/*
 * Handles a purchase success for a SettingFragment: it shows a short toast, then sets KEY_IS_VIP
 * to true in the ad manager's MMKV store when both the manager and its store exist. It finishes
 * without suspending and does not use its scope.
 */
package app.equalizer.ui2;

import android.widget.Toast;

import com.tencent.mmkv.MMKV;

import ads.CemAdManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VipUnlockContextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingFragment fragment;

    public VipUnlockContextCoroutine(SettingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VipUnlockContextCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((VipUnlockContextCoroutine) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SettingFragment fragment = this.fragment;
        // Unlike the RemoveFragment path, this step has no null check. getString needs an attached
        // context and throws IllegalStateException if the fragment is detached, which stops the
        // VIP write below.
        Toast.makeText(fragment.getContext(), fragment.getString(com.elmeza.volume.booter.equalizer.R.string.buy_success), 0).show();
        CemAdManager adManager = fragment.getAdManager();
        // A null manager or store skips the write, leaving VIP status unchanged even though the
        // toast has already shown.
        if (adManager != null) {
            MMKV mmkv = adManager.getAdManager().mmkv;
            if (mmkv != null) {
                mmkv.putBoolean("KEY_IS_VIP", true);
            }
        }
        return Unit.INSTANCE;
    }
}
