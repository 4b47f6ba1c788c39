// Stand-in for the Flurry Analytics SDK's named thread factory (com.flurry.android:analytics).
package threads;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "FlurryAgent");
    }
}
