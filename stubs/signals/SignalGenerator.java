// Stand-in for the Mobile Ads SDK's signal generator as ads/wrapper/AdapterWrapper.java's webview
// callbacks read it; the SDK's webview is not rebuilt, so nothing here extends it.
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SignalGenerator {
    public Object pingContext;
    public Object pingParams;
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    public abstract void initializeWebView();
}
