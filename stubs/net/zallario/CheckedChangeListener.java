// Stand-in for the Flurry Analytics SDK's shared telephony callback (R8 name; not app.adapter's): hands each signal
// change to the latest CallbackHelper.
package net.zallario;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

public final class CheckedChangeListener extends TelephonyCallback implements TelephonyCallback.SignalStrengthsListener {
    public static CheckedChangeListener callback;
    public static CallbackHelper owner;

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        if (owner != null) CallbackHelper.onSignalStrengthsChanged(owner, signalStrength);
    }
}
