// Stand-in for Play Billing's proxy activity (billing is a stand-in here; nothing starts it): the
// receiver that gets the purchase flow's result.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    public ResultReceiver f;
}
