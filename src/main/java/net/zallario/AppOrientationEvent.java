/*
 * Stores the latest orientation in a static field and broadcasts it as an AppOrientationEvent
 * through the shared EventHub. A value is sent only when it is non-zero and differs from the one
 * already stored.
 */
package net.zallario;

public final class AppOrientationEvent extends net.zallario.EventPayload {
    public static int currentOrientation;

    public AppOrientationEvent(EventParams params) {
        super(params);
    }

    public static void setOrientation(int orientation) {
        // Zero is ignored, and repeating the stored value sends nothing, so each distinct change
        // goes out once.
        if (orientation != 0) {
            if (currentOrientation != orientation) {
                currentOrientation = orientation;
                EventParams params = new EventParams(orientation, 1);
                AppOrientationEvent event = new AppOrientationEvent(params);
                EventHub.getInstance().dispatch(event);
            }
        }
    }

    @Override
    public final net.zallario.EventKey getKey() {
        return net.zallario.EventKey.APP_ORIENTATION;
    }
}
