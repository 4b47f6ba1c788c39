/*
 * Submits a Subscription record once both a user ID and a SessionInfo are present. An
 * EventDispatcher of kind 0 on the bus posts incoming SessionInfo. Another of kind 1 on the app
 * state tracker calls sendDeviceInfo. sendDeviceInfo collects the product ID, the sessionActive
 * flag and a status code read by reflection, then submits them together.
 */
package net.zallario;

import android.content.Context;
import android.text.TextUtils;

import billing.DocumentRequestBuilder;

public final class SessionTracker2 extends Component {
    public final EventDispatcher listenerSubscription;
    public final Bus eventBus;
    /**
     * sendDeviceInfo sends nothing while this is null.
     */
    public SessionInfo reportListener;
    public boolean sessionActive = false;
    public String userId;

    public SessionTracker2(Bus bus, AppStateTracker appStateTracker) {
        EventDispatcher subscription = new EventDispatcher(this, 1);
        this.listenerSubscription = new EventDispatcher(this, 0);

        this.eventBus = bus;
        bus.subscribe(this.listenerSubscription);
        appStateTracker.subscribe(subscription);
    }

    public static void sendDeviceInfo(SessionTracker2 tracker) {
        // Both guards must pass: a null or empty userId, or a missing SessionInfo, means nothing
        // is sent.
        if (!TextUtils.isEmpty(tracker.userId)) {
            if (tracker.reportListener != null) {
                String productId = DocumentRequestBuilder.getInstance().getProductId();
                boolean active = tracker.sessionActive;
                Context context = AppContextHolder.context;
                int status;
                // Gets an instance through the static method "e", then calls "f" with the context,
                // both by reflection. Any failure along the way gives status 1.
                try {
                    Object sharedInstance = com.google.android.gms.common.e_2.c;
                    java.lang.reflect.Method instanceGetter = com.google.android.gms.common.e_2.class.getMethod("e");
                    java.lang.Object availability = instanceGetter.invoke(null);
                    java.lang.reflect.Method statusGetter = com.google.android.gms.common.e_2.class.getMethod("f", Context.class);
                    java.lang.Integer result = (Integer) statusGetter.invoke(availability, context);
                    if (result == null) {
                        status = -1;
                    } else {
                        status = result;
                    }

                    // Remaps the raw result. For example, 0 becomes 3, 2 becomes 6, 9 becomes 8
                    // and 18 becomes 5. A null result (stored as -1) and any unlisted value become
                    // 1.
                    switch(status) {
                        case 0:
                            status = 3;
                            break;
                        case 1:
                            status = 4;
                            break;
                        case 2:
                            status = 6;
                            break;
                        case 3:
                            status = 7;
                            break;
                        case 9:
                            status = 8;
                            break;
                        case 18:
                            status = 5;
                            break;
                        default:
                            status = 1;
                    }
                } catch (Throwable ignored) {
                    status = 1;
                }

                SessionInfo info = tracker.reportListener;
                // The product ID, active flag, mapped status and SessionInfo are sent together as
                // one Subscription.
                Subscription subscription = new Subscription(productId, active, status, info);
                tracker.submitReport(subscription);
            }
        }
    }


}
