// Stand-in for the Flurry Analytics SDK's shared observer registry (com.flurry.android:analytics).
package analytics;

public final class ListenerRegistry {

    public static ListenerRegistry instance;

    public final Object locationObserver = new Object();
    public final Object networkObserver = new Object();
    public final Object sessionObserver = new Object();
    public final Object deviceObserver = new Object();
    public final Object appStateObserver = new Object();
    public final Object reportingObserver = new Object();
    public final Object userObserver = new Object();
    public final Object consentObserver = new Object();
    public final Object configObserver = new Object();
    public final Object lifecycleObserver = new Object();
    public final Object idObserver = new Object();
    public final Object localeObserver = new Object();
    public final Object timeZoneObserver = new Object();
    public final Object crashObserver = new Object();
    public final Object eventObserver = new Object();

    public ListenerRegistry(int kind) {
    }
}
