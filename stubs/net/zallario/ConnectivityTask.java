// Stand-in for the Flurry Analytics SDK's connectivity tasks (R8 name): kind 0 registers CallbackHelper's network
// callback, 1 reads the telephony names, 2 tells a new listener the state, 3 reads the state again after a change.
package net.zallario;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import app.network.NetworkStateCallback;

public final class ConnectivityTask implements Runnable {
    public final CallbackHelper helper;
    public final int kind;

    public ConnectivityTask(CallbackHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                helper.telephonyCallback = new NetworkStateCallback(helper, 3);
                ((ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .registerDefaultNetworkCallback(helper.telephonyCallback);
                return;
            case 1:
                TelephonyManager telephony = (TelephonyManager) AppContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephony == null) return;
                helper.carrierName = telephony.getSimOperatorName();
                helper.networkName = telephony.getNetworkOperatorName();
                helper.operatorName = telephony.getNetworkOperator();
                helper.simName = telephony.getSimOperator();
                helper.countryCode = telephony.getNetworkCountryIso();
                return;
            case 2:
                helper.notifyListeners(helper);
                return;
            default:
                boolean connected = helper.isNetworkConnected();
                int transportType = CallbackHelper.getConnectionType();
                if (connected != helper.connected || transportType != helper.transportType) {
                    helper.connected = connected;
                    helper.transportType = transportType;
                    helper.notifyListeners(helper);
                }
        }
    }
}
