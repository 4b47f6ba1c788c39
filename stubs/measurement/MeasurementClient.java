// Stand-in for app measurement's client (not rebuilt: nothing logs or sends), as
// ads/wrapper/AdapterWrapper.java's event interceptor forwards to it.
package measurement;

import android.os.Bundle;

import com.google.android.gms.common.util.Clock;

public abstract class MeasurementClient {
    public AppMeasurementConfig config;

    public abstract Clock getClock();

    public abstract void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp);
}
