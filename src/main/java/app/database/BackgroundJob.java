/*
 * Runs one of several unrelated background tasks through call(), with the task chosen by kind and
 * its inputs held in the untyped fields first and second, which each branch casts to the types it
 * expects. Kinds 0 and 1 read every row of a Room query as equalizers or history entries. Kinds 2
 * and 3 read the ads user agent or configure WebSettings, 4 and 5 ask providers for signals, and 6
 * to 8 read analytics consent and the app instance id. Kind 9, kind 10 and anything higher handle
 * cached crash reports or run a report task. For kinds 0 and 1, finalize releases the query held
 * in first.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;
import com.elmeza.volume.booter.equalizer.data.model.entity.History;
import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.xg_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import net.zallario.MultiHolder;
import net.zallario.RowBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ads.testsuite.TestSuiteHolder;

import analytics.AnalyticsService;
import analytics.AnalyticsServiceHolder;
import analytics.AnalyticsStore;
import analytics.AppMetadata;
import analytics.ConfigStore;
import analytics.ConsentBundle;
import analytics.ConsentSettings;
import analytics.ConsentState;
import analytics.ConsentType;
import analytics.PersonalizationPolicy;
import analytics.UserProperty;

import app.db.schema.FragmentBinding;

import config.AdsConfig;
import config.DataCollectionGate;

import crash.CrashController;
import crash.ReportFileFilter;
import crash.ReportTaskRunner;

import com.google.android.gms.common.internal.Preconditions;

import reports.ItemPlaylistBinding;
import reports.ReportStore;

import runtime.AdLog;
import runtime.AdRuntime;
import runtime.RuntimeState;

import signals.ClickSignalProvider;
import signals.SignalRequester;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class BackgroundJob implements Callable {
    // selects the task that call() runs
    public final int kind;
    /**
     * Holds the second input of the task; its type depends on kind, for example the DAO for the
     * query kinds or the Context fallback for kind 2.
     */
    public final Object second;
    /**
     * Holds the first input of the task, for example the RoomSQLiteQuery for kinds 0 and 1 or the
     * Boolean send/delete choice for kind 9.
     */
    public final Object first;

    /**
     * Takes second before kind and first after it, the reverse of the constructor at the end of
     * the class, so a caller must use the right order or the casts in call() fail.
     */
    public BackgroundJob(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * For kind 9, the Boolean in first chooses the action. False deletes every cached crash report
     * file and completes the controller's reportActionTask. True approves data collection and
     * chains the send onto the held task. Any other kind hands off to ReportTaskRunner.run with
     * the runner in second and the binding in first.
     */
    public final Task deleteOrSendReports() {
        switch (this.kind) {
            case 9:
                // Unboxing the Boolean means a null first throws NullPointerException here.
                boolean bool = (Boolean) this.first;
                if (!bool) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    MultiHolder deleteHolder = (MultiHolder) this.second;
                    CrashController controller = (CrashController) deleteHolder.payload;
                    ReportFileFilter reportFilter = CrashController.reportFilter;
                    // Only files in the store directory that pass the controller's reportFilter
                    // are removed; the result of each delete is ignored, so a file that can't be
                    // removed stays without any error.
                    for (File file : (List<File>) ItemPlaylistBinding.toList(((File) controller.fileStore.directory).listFiles(reportFilter))) {
                        file.delete();
                    }
                    ItemPlaylistBinding reportFiles = ((ReportStore) ((CrashController) deleteHolder.payload).reportManager.store).files;
                    // The three report directories of the report store are then emptied one after
                    // another, first, second, third.
                    ReportStore.deleteAll(ItemPlaylistBinding.toList(((File) reportFiles.firstReportsDir).listFiles()));
                    ReportStore.deleteAll(ItemPlaylistBinding.toList(((File) reportFiles.secondReportsDir).listFiles()));
                    ReportStore.deleteAll(ItemPlaylistBinding.toList(((File) reportFiles.thirdReportsDir).listFiles()));
                    ((CrashController) deleteHolder.payload).reportActionTask.trySetResult(null);
                    // By this point reportActionTask has been completed with null to signal the
                    // finished delete, and trySetResult leaves an already completed task as it is;
                    // the caller gets a task that has already succeeded.
                    return Tasks.forResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    boolean sendReports = (Boolean) this.first;
                    MultiHolder sendHolder = (MultiHolder) this.second;
                    DataCollectionGate gate = ((CrashController) sendHolder.payload).collectionGate;
                    // Completing the gate's approval source releases anything waiting on
                    // data-collection approval, and this happens before the send is chained.
                    if (sendReports) {
                        ((TaskCompletionSource) gate.approval).trySetResult(null);
                        CrashController sendController = (CrashController) sendHolder.payload;
                        Executor executor = (Executor) sendController.executors.executor;
                        // The send starts only after the held task succeeds, and runs on the
                        // controller's executor through a RowBinding that gets this job and the
                        // same executor.
                        return ((Task) sendHolder.target).onSuccessTask(executor, new RowBinding(this, executor, 0));
                    } else {
                        gate.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                }
            default:
        }
        // Any kind other than 9 reaches this call.
        return ReportTaskRunner.run((ReportTaskRunner) this.second, (FragmentBinding) this.first);
    }

    /**
     * Runs the RoomSQLiteQuery in first against the database of the DAO in second and maps each
     * row to an entity: kind 0 builds Equalizer objects, every other kind builds History objects.
     * Column indexes are looked up by name once, before the loop, so a missing column throws
     * before any row is read.
     */
    public final ArrayList queryRows() {
        switch (this.kind) {
            case 0:
                Cursor cursor = com.bumptech.glide.QueryUtils.query((RoomDatabase) ((EqualizerDao) this.second).source, (RoomSQLiteQuery) this.first);
                try {
                    int idIndex = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "id");
                    int thumbIdIndex = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "thumbId");
                    int nameIndex = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "name");
                    int eq1Index = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "eq1");
                    int eq2Index = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "eq2");
                    int eq3Index = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "eq3");
                    int eq4Index = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "eq4");
                    int eq5Index = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "eq5");
                    int bassIndex = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "bass");
                    int virtualizerIndex = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "virtualizer");
                    int isVipIndex = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(cursor, "isVip");
                    // The list is presized to the cursor's row count; a query with no rows returns
                    // an empty list.
                    ArrayList equalizers = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // isVip is read as an integer, and any non-zero value maps to true, so a
                        // stored 2 also reads as true; only name can come back as null.
                        Equalizer equalizer = new Equalizer(cursor.getInt(idIndex), cursor.getInt(thumbIdIndex), (cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)), cursor.getInt(eq1Index), cursor.getInt(eq2Index), cursor.getInt(eq3Index), cursor.getInt(eq4Index), cursor.getInt(eq5Index), cursor.getInt(bassIndex), cursor.getInt(virtualizerIndex), cursor.getInt(isVipIndex) != 0);
                        equalizers.add(equalizer);
                    }
                    // The cursor is closed on the normal path and also in the catch block, which
                    // rethrows the same throwable unchanged.
                    cursor.close();
                    return equalizers;
                } catch (Throwable throwable) {
                    cursor.close();
                    throw throwable;
                }
            default:
                Cursor historyCursor = com.bumptech.glide.QueryUtils.query(((SystemIdInfoDao) this.second).database, (RoomSQLiteQuery) this.first);
                try {
                    int idIndex = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(historyCursor, "id");
                    int nameIndex = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(historyCursor, "name");
                    int detailIndex = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(historyCursor, "detail");
                    int categoryIndex = com.bumptech.glide.CursorUtils.getColumnIndexOrThrow(historyCursor, "category");
                    ArrayList histories = new ArrayList(historyCursor.getCount());
                    while (historyCursor.moveToNext()) {
                        // The id is read as a long, and name, detail and category each stay null
                        // when their column is NULL.
                        History history = new History(historyCursor.getLong(idIndex), (historyCursor.isNull(nameIndex) ? null : historyCursor.getString(nameIndex)), (historyCursor.isNull(detailIndex) ? null : historyCursor.getString(detailIndex)), (historyCursor.isNull(categoryIndex) ? null : historyCursor.getString(categoryIndex)));
                        histories.add(history);
                    }
                    historyCursor.close();
                    return histories;
                } catch (Throwable throwable) {
                    historyCursor.close();
                    throw throwable;
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Stays null unless kind 6 finds a config for the app, so a ConsentBundle can wrap a null
        // bundle.
        Bundle bundle = null;
        // A value of 1 means a user agent freshly read from WebSettings is written back to the
        // cache; kind 2 sets it to 0 when the context in first is present.
        int persistFlag = 1;
        boolean adPersonalizationDenied = false;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (this.kind) {
            case 0:
                return queryRows();
            case 1:
                return queryRows();
            case 2:
                // Kind 2 takes the admob_user_agent preferences from the context in first when
                // there is one, and otherwise from the context in second. Only the second path
                // stores a freshly read agent. For example, with first null and nothing cached,
                // the agent comes from WebSettings, is saved under user_agent and is returned.
                Context context = (Context) firstArg;
                Context fallbackContext = (Context) secondArg;
                SharedPreferences sharedPreferences = null;
                if (context != null) {
                    AdLog.debug("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                    persistFlag = 0;
                } else {
                    AdLog.debug("Attempting to read user agent from local cache.");
                    sharedPreferences = fallbackContext.getSharedPreferences("admob_user_agent", 0);
                }
                String string = sharedPreferences.getString("user_agent", "");
                // A missing key yields the empty default, and an empty string counts as not
                // cached.
                if (TextUtils.isEmpty(string)) {
                    AdLog.debug("Reading user agent from WebSettings");
                    // The default agent always comes from the context in second, even on the path
                    // that read preferences from first.
                    string = WebSettings.getDefaultUserAgent(fallbackContext);
                    if (persistFlag != 0) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        AdLog.debug("Persisting user agent.");
                    }
                }
                return string;
            case 3:
                RuntimeState runtimeState = AdRuntime.current;
                // Kind 3 points the WebView database at this file inside the database directory of
                // the context in second; first holds the WebSettings to change.
                String absolutePath = ((Context) secondArg).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) firstArg;
                webSettings.setDatabasePath(absolutePath);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                xg_2 zoomFlag = bh_2.B0;
                // Text zoom is pinned to 100 percent only when this config flag is on; otherwise
                // the WebView keeps its own text zoom.
                if (((Boolean) AdsConfig.instance.flags.get(zoomFlag)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                // TRUE is returned only after every setting above has been applied.
                return Boolean.TRUE;
            case 4:
                ClickSignalProvider provider = (ClickSignalProvider) firstArg;
                // Kind 4 returns the click signals the provider in first gives for the string in
                // second.
                return provider.getClickSignals((String) secondArg);
            case 5:
                SignalRequester requester = (SignalRequester) firstArg;
                du request = (du) secondArg;
                // Kind 5 passes the requester's own session along with four fields of the request
                // in second.
                return requester.requestSignals(requester.session, request.a, request.b, request.c, request.d);
            case 6:
                // Kind 6 builds a Bundle of consent values for the app named in the metadata in
                // first.
                AnalyticsServiceHolder serviceHolder = (AnalyticsServiceHolder) secondArg;
                serviceHolder.service.prepare();
                String appId = ((AppMetadata) firstArg).appId;
                AnalyticsService service = serviceHolder.service;
                // The scheduler's assertOnThread check runs before any store is read, so this task
                // is expected to execute on that scheduler's thread.
                service.scheduler().assertOnThread();
                service.checkReady();
                l8_2.a();
                ConfigStore configStore = service.configStore;
                AnalyticsService.requireInitialized(configStore);
                // With no stored config for the app, the branch is skipped and the result wraps a
                // null bundle.
                if (configStore.getConfig(appId) != null) {
                    bundle = new Bundle();
                    ConsentSettings consentSettings = service.getConsentSettings(appId);
                    Bundle consentBundle = new Bundle();
                    // Each consent type whose stored value is known becomes "granted" or "denied"
                    // under its key, and types whose value is null are left out.
                    for (Map.Entry entry : (Set<Map.Entry>) consentSettings.states.entrySet()) {
                        Boolean granted = (Boolean) entry.getValue();
                        if (granted != null) {
                            consentBundle.putString(((ConsentType) entry.getKey()).key, granted.booleanValue() ? "granted" : "denied");
                        }
                    }
                    bundle.putAll(consentBundle);
                    // The resolved consent state is added after the stored settings, and because
                    // putAll replaces existing keys, a resolved value wins over a stored value for
                    // the same type.
                    ConsentState consentState = service.resolveConsent(appId, service.loadSettings(appId), consentSettings, new TestSuiteHolder(27));
                    Bundle stateBundle = new Bundle();
                    for (Map.Entry entry : (Set<Map.Entry>) consentState.states.entrySet()) {
                        Boolean granted = (Boolean) entry.getValue();
                        if (granted != null) {
                            stateBundle.putString(((ConsentType) entry.getKey()).key, granted.booleanValue() ? "granted" : "denied");
                        }
                    }
                    Boolean dmaRegion = consentState.dmaRegion;
                    if (dmaRegion != null) {
                        stateBundle.putString("is_dma_region", dmaRegion.toString());
                    }
                    String displayString = consentState.displayString;
                    if (displayString != null) {
                        stateBundle.putString("cps_display_str", displayString);
                    }
                    bundle.putAll(stateBundle);
                    PersonalizationPolicy policy = service.policy;
                    AnalyticsService.requireInitialized(policy);
                    // When the policy restricts the app, ad_personalization is "denied". Otherwise
                    // the _npa user property decides, with a value of 1 giving "denied" and 0
                    // giving "granted". When that property is absent, the value follows whether
                    // AD_PERSONALIZATION consent is granted in the config store.
                    if (!policy.isRestricted(appId)) {
                        AnalyticsStore store = service.store;
                        AnalyticsService.requireInitialized(store);
                        UserProperty npaProperty = store.getUserProperty(appId, "_npa");
                        if (npaProperty != null) {
                            adPersonalizationDenied = npaProperty.value.equals(1L);
                        } else if (!configStore.isConsentGranted(appId, ConsentType.AD_PERSONALIZATION)) {
                            adPersonalizationDenied = true;
                        }
                    } else {
                        adPersonalizationDenied = true;
                    }
                    bundle.putString("ad_personalization", adPersonalizationDenied ? "denied" : "granted");
                }
                return new ConsentBundle(bundle);
            case 7:
                // Kind 7 prepares the service and returns whatever the analytics store holds for
                // the string in first.
                AnalyticsServiceHolder readerHolder = (AnalyticsServiceHolder) secondArg;
                readerHolder.service.prepare();
                AnalyticsStore readStore = readerHolder.service.store;
                AnalyticsService.requireInitialized(readStore);
                return readStore.lookup((String) firstArg);
            case 8:
                // Kind 8 returns the app instance id only when both the stored consent and the
                // consent string in the metadata allow analytics storage; otherwise it logs a
                // warning and returns null.
                AnalyticsService analyticsService = (AnalyticsService) secondArg;
                AppMetadata appMetadata = (AppMetadata) firstArg;
                String instanceAppId = appMetadata.appId;
                // An empty or null app id throws here, before any consent is read.
                Preconditions.checkNotEmpty(instanceAppId);
                if (analyticsService.getConsentSettings(instanceAppId).isAnalyticsStorageAllowed() && ConsentSettings.parse(100, appMetadata.consentString).isAnalyticsStorageAllowed()) {
                    return analyticsService.loadApp(appMetadata).getAppInstanceId();
                }
                analyticsService.logger().warning.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            case 9:
                return deleteOrSendReports();
            case 10:
                // Kind 10 passes the string in first to the crash controller in second with a
                // FALSE flag and returns null.
                CrashController.handle((CrashController) secondArg, (String) firstArg, Boolean.FALSE);
                return null;
            // Kinds above 10 also go through deleteOrSendReports, which sends them to
            // ReportTaskRunner.run.
            default:
                return deleteOrSendReports();
        }
    }

    /**
     * For kinds 0 and 1, releases the RoomSQLiteQuery held in first back to Room's shared pool,
     * after which no one may use that query object. Other kinds defer to Object.finalize.
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        Object query = this.first;
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) query).release();
                return;
            case 1:
                ((RoomSQLiteQuery) query).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Takes first, second, then kind; call() reads each field the same way whichever constructor
     * built the job.
     */
    public BackgroundJob(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
