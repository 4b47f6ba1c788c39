/*
 * Shared base for a chain of platform helpers, and also an implementation of many small
 * interfaces, where the int type set at construction picks the branch that provide, selectVersion
 * and create take. Its non-final methods (settings intent, channel creation, data state, ringer
 * mode, cutout mode, network type) hold defaults that BaseSettingsHelper,
 * NotificationSettingsHelper, WindowCutoutHelper and CellularNetworkHelper override step by step.
 * Several interface methods are no-ops or return fixed answers. The static fields fallbackInstance
 * and instance let callers share HelperBase references.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.ComponentRegistrar;

import net.zallario.TimeSource;

import db.DaemonThreads;

import adinternal.AdRuntime;

import analytics.crash.AppExceptionCallback;

import tabs.TabView;

import billing.DensityUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class HelperBase implements modules.VersionChooser, platform.Disposable, eventlog.EventSink, Continuation, AppExceptionCallback, logstore.LogStore, settings.SettingsParser, components.RegistrarProcessor, inject.ValueProvider, reflect.InstanceFactory {
    public static HelperBase fallbackInstance;
    public static HelperBase instance;
    /**
     * Selects behaviour in the switch-based methods: 8 and 11 pick provide results, 3 to 5 pick
     * version strategies, 23 to 25 pick collection types, and any other value takes each switch's
     * default branch.
     */
    public int type;

    public HelperBase(int i) {
        this.type = i;
    }

    /**
     * Returns an empty rect for a null view and the view's full bounds when the indicator is full
     * width or the view is not a TabView. Otherwise it returns a rect centred on the tab, whose
     * width is the content width raised to at least 24dp.
     */
    public static RectF getIndicatorRect(TabLayout tabLayout, View view) {
        int contentWidth;
        int contentHeight;
        RectF rectF;
        if (view == null) {
            rectF = new RectF();
        } else {
            if (!tabLayout.isTabIndicatorFullWidth() && (view instanceof TabView)) {
                TabView tabView = (TabView) view;
                int contentWidth2 = tabView.getContentWidth();
                int contentHeight2 = tabView.getContentHeight();
                // The minimum indicator width is 24dp converted to pixels for this view's context.
                contentWidth = (int) DensityUtils.dpToPx(tabView.getContext(), 24);
                if (contentWidth2 < contentWidth) {
                    contentWidth2 = contentWidth;
                }
                // With a tab spanning left 100 to right 300, the centre x is 200, so a 60px
                // content width gives a left of 170 and a right of 230. Integer division truncates
                // odd sums.
                contentWidth = (tabView.getLeft() + tabView.getRight()) / 2;
                contentHeight = (tabView.getBottom() + tabView.getTop()) / 2;
                int i = contentWidth2 / 2;
                int i4 = contentHeight2 / 2;
                return new RectF(contentWidth - i, contentHeight - i4, contentWidth + i, contentHeight + contentWidth / 2);
            }
            rectF = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        return rectF;
    }

    /**
     * Builds fixed crash settings that expire one hour (3,600,000 ms) after the current wall-clock
     * time, with session limits 8 and 4, toggles true, false, false, and constants 10.0, 1.2 and
     * 60.
     */
    public static settings.CrashSettings createConfig(TimeSource timeSource) {
        limits.SessionLimits sessionLimits = new limits.SessionLimits(8, 4);
        switches.Toggles toggles = new switches.Toggles(true, false, false);
        // getClass only forces a NullPointerException on a null timeSource; the time itself comes
        // from System.currentTimeMillis.
        timeSource.getClass();
        return new settings.CrashSettings(System.currentTimeMillis() + 3600000, sessionLimits, toggles, 10.0d, 1.2d, 60);
    }

    /**
     * Returns null for uid 0 and uid 1000 without touching CookieManager. It also returns null
     * when getInstance throws, after logging a warning and reporting the throwable through
     * clientState.e.
     */
    public static CookieManager getCookieManager() {
        AdUtils adUtils = AdRuntime.instance.utils;
        int myUid = android.os.Process.myUid();
        if (myUid == 0 || myUid == 1000) {
            return null;
        }
        try {
            return CookieManager.getInstance();
        } catch (Throwable throwable) {
            EditingFragment.warn("Failed to obtain CookieManager.", throwable);
            AdRuntime.instance.clientState.e("ApiLevelUtil.getCookieManager", throwable);
            return null;
        }
    }

    @Override
    public final void release() {
    }

    /**
     * Type 8 returns the shared main-thread Handler after a not-null check, and type 11 returns a
     * fresh db.Record. Any other type returns a new single-thread executor built with
     * DaemonThreads.factory, so each such call creates a separate executor.
     */
    @Override
    public final Object provide() {
        ExecutorService newSingleThreadExecutor;
        Handler handler;
        switch (this.type) {
            case 8:
                handler = platform.MainHandler.handler;
                DensityUtils.checkNotNull(handler);
                return handler;
            case 11:
                return new db.Record();
            default:
                newSingleThreadExecutor = Executors.newSingleThreadExecutor(DaemonThreads.factory);
                checks.Checks.notNull(newSingleThreadExecutor);
                return newSingleThreadExecutor;
        }
    }

    @Override
    public final List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (components.ComponentSpec spec : (List<components.ComponentSpec>) (List) componentRegistrar.getComponents()) {
            String str = spec.name;
            if (str != null) {
                factories.NamedFactory namedFactory = new factories.NamedFactory(1, str, spec);
                spec = new components.ComponentSpec(str, spec.interfaces, spec.dependencies, spec.instantiation, spec.type, namedFactory, spec.events);
            }
            arrayList.add(spec);
        }
        return arrayList;
    }

    /**
     * The breadcrumb handler and both log methods keep nothing: the handler is ignored, writeLog
     * discards its input and readLog returns null.
     */
    @Override
    public final void setHandler(breadcrumbs.CrumbHandler handler) {
    }

    @Override
    public final String readLog() {
        return null;
    }

    @Override
    public final void writeLog(long timestamp, String str) {
    }

    /**
     * Each branch fills a VersionChoice with the versions it looks up and a selection of 1
     * alongside the remote version, -1 alongside the local one, or 0 when both are 0.
     */
    @Override
    public final modules.VersionChoice selectVersion(Context context, String str, modules.VersionSource versionSource) {
        int version;
        switch (this.type) {
            // Prefers remote: it asks for the remote version with true, and it looks up the local
            // version only when the remote one is 0.
            case 3:
                modules.VersionChoice choice = new modules.VersionChoice(0);
                version = versionSource.getRemoteVersion(context, str, true);
                choice.remoteVersion = version;
                if (version != 0) {
                    choice.selection = 1;
                } else {
                    version = versionSource.getLocalVersion(context, str);
                    choice.localVersion = version;
                    if (version != 0) {
                        choice.selection = -1;
                    }
                }
                return choice;
            // Remote only: the selection is 1 when the remote version is non-zero, and 0
            // otherwise.
            case 4:
                modules.VersionChoice remoteChoice = new modules.VersionChoice(0);
                version = versionSource.getRemoteVersion(context, str, false);
                remoteChoice.remoteVersion = version;
                remoteChoice.selection = version != 0 ? 1 : 0;
                return remoteChoice;
            // The newer version wins and ties go to local: local 3 with remote 3 gives -1, while
            // local 3 with remote 4 gives 1.
            case 5:
                modules.VersionChoice newerChoice = new modules.VersionChoice(0);
                version = versionSource.getLocalVersion(context, str);
                newerChoice.localVersion = version;
                // The flag passed to getRemoteVersion is false when a local version exists and
                // true when it does not.
                if (version != 0) {
                    version = versionSource.getRemoteVersion(context, str, false);
                    newerChoice.remoteVersion = version;
                } else {
                    version = versionSource.getRemoteVersion(context, str, true);
                    newerChoice.remoteVersion = version;
                }
                int newerLocal = newerChoice.localVersion;
                int newerSelection = -1;
                if (newerLocal != 0 || version != 0) {
                    if (newerLocal < version) {
                        newerSelection = 1;
                    }
                    newerChoice.selection = newerSelection;
                    return newerChoice;
                }
                // When both versions are 0 nothing is available, so the selection is 0.
                newerLocal = 0;
                newerChoice.selection = newerLocal;
                return newerChoice;
            // Same lookups as type 5, but ties go to remote: local 3 with remote 3 gives 1, while
            // local 3 with remote 2 gives -1.
            default:
                modules.VersionChoice defaultChoice = new modules.VersionChoice(0);
                version = versionSource.getLocalVersion(context, str);
                defaultChoice.localVersion = version;
                if (version != 0) {
                    version = versionSource.getRemoteVersion(context, str, false);
                    defaultChoice.remoteVersion = version;
                } else {
                    version = versionSource.getRemoteVersion(context, str, true);
                    defaultChoice.remoteVersion = version;
                }
                int defaultLocal = defaultChoice.localVersion;
                int defaultSelection = -1;
                if (defaultLocal != 0 || version != 0) {
                    if (version >= defaultLocal) {
                        defaultSelection = 1;
                    }
                    defaultChoice.selection = defaultSelection;
                    return defaultChoice;
                }
                version = 0;
                defaultChoice.selection = version;
                return defaultChoice;
        }
    }

    /**
     * Slides the indicator between two tabs by interpolating its left and right edges from view's
     * rect to view2's by fraction. Top and bottom keep the drawable's current bounds.
     */
    public void drawIndicatorBounds(TabLayout tabLayout, View view, View view2, float fraction, Drawable drawable) {
        RectF indicatorRect = getIndicatorRect(tabLayout, view);
        RectF indicatorRect2 = getIndicatorRect(tabLayout, view2);
        drawable.setBounds(anim.Interpolation.lerp(fraction, (int) indicatorRect.left, (int) indicatorRect2.left), drawable.getBounds().top, anim.Interpolation.lerp(fraction, (int) indicatorRect.right, (int) indicatorRect2.right), drawable.getBounds().bottom);
    }

    /**
     * The default intent passes the package name and uid under app_package and app_uid;
     * NotificationSettingsHelper replaces this with the platform package extra.
     */
    public Intent createNotificationSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        return intent;
    }

    /**
     * By default no channel is created, and the channel is never reported as blocked.
     */
    public void createNotificationChannel2(Context context) {
    }

    public boolean isNotificationChannelBlocked(Context context) {
        return false;
    }

    /**
     * Only writes a debug log line saying the event was skipped; the bundle is unused.
     */
    @Override
    public final void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final settings.CrashSettings parse(TimeSource timeSource, JSONObject jSONObject) {
        return createConfig(timeSource);
    }

    /**
     * The base answer is 1001 and telephonyManager is not queried; NotificationSettingsHelper
     * returns 1 or 2 instead.
     */
    public int getDataConnectionState(Context context, TelephonyManager telephonyManager) {
        return 1001;
    }

    /**
     * The base ringer mode is 0; WindowCutoutHelper delegates to ApiCompat instead.
     */
    public int getRingerMode(AudioManager audioManager) {
        return 0;
    }

    /**
     * Type 23 gives a LinkedHashSet, 24 an ArrayList, 25 a ConcurrentHashMap, and any other type a
     * LinkedHashMap. Each call returns a new empty instance.
     */
    @Override
    public final Object create() {
        switch (this.type) {
            case 23:
                return new LinkedHashSet();
            case 24:
                return new ArrayList();
            case 25:
                return new ConcurrentHashMap();
            default:
                return new LinkedHashMap();
        }
    }

    /**
     * A no-op here; WindowCutoutHelper overrides it to prepare cutout measurement.
     */
    public void applyCutoutMode(Activity activity) {
    }

    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    /**
     * Reads the network type straight from the phone TelephonyManager; CellularNetworkHelper may
     * return 0 without reaching this.
     */
    public int getNetworkType2(Context context) {
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }

    /**
     * The second argument is ignored.
     */
    public HelperBase(int i, int unused) {
        this.type = i;
    }

    /**
     * Defaults to type 15, which provide, create and selectVersion each handle through their
     * default branch.
     */
    public HelperBase() {
        this(15, 0);
        type = 15;
    }
}
