// Stand-in for the Mobile Ads SDK's notification channel helpers: its offline-ads channel.
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class Channels {
    public static final String ID = "offline_notification_channel";

    public static NotificationChannel create(Integer importance) {
        return new NotificationChannel(ID, "AdMob Offline Notifications", importance);
    }

    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static NotificationChannel find(NotificationManager manager) {
        return manager.getNotificationChannel(ID);
    }
}
