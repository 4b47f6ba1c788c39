/*
 * Notification and telephony overrides layered on BaseSettingsHelper. It builds the settings
 * intent with the platform package extra, creates a notification channel from flag bh_2.z7, treats
 * a channel with importance 0 as blocked, and derives data state from a permission check and the
 * data-enabled switch.
 */
package app.ads4;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.bh_2;

import adclient.AdConfig;

import adinternal.AdRuntime;

public class NotificationSettingsHelper extends BaseSettingsHelper {
    @Override
    public final Intent createNotificationSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // Only the package extra is set, unlike the base intent, which also sends the uid.
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        return intent;
    }

    @Override
    public final void createNotificationChannel2(Context context) {
        compat.Compat.checkApi();
        // configure runs before createNotificationChannel, because most channel settings are fixed
        // once the channel is registered.
        NotificationChannel notificationChannel = notifications.Channels.create((Integer) AdConfig.instance.flags.a(bh_2.z7));
        notifications.Channels.configure(notificationChannel);
        ((NotificationManager) context.getSystemService(NotificationManager.class)).createNotificationChannel(notificationChannel);
    }

    @Override
    public final boolean isNotificationChannelBlocked(Context context) {
        NotificationChannel channel = notifications.Channels.find((NotificationManager) context.getSystemService(NotificationManager.class));
        // A missing channel counts as not blocked.
        if (channel == null) {
            return false;
        }
        return channel.getImportance() == 0;
    }

    @Override
    public final int getDataConnectionState(Context context, TelephonyManager telephonyManager) {
        AdUtils adUtils = AdRuntime.instance.utils;
        // Returns 1 when the app lacks ACCESS_NETWORK_STATE or mobile data is off, and 2
        // otherwise. The permission check runs first, so isDataEnabled is not called without the
        // permission.
        return (!AdUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE") || !telephonyManager.isDataEnabled()) ? 1 : 2;
    }
}
