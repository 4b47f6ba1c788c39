/*
 * Serves several unrelated roles chosen by the constructor, reusing the six Object fields for
 * each. When built by create, it handles crash reports: attachCustomData adds logs and sorted keys
 * to an event, and loadAndEnqueueReports reads stored reports, fills in missing installation IDs
 * and hands them to the report queue. When built with platform, metadata, RPC and installation
 * objects, sendBundle first fills a request bundle through addMetadataToBundle, then sends it by
 * the path the installed Play services version allows. The no-argument form is a builder whose
 * setters and build produce an EventRecord. Each method casts fields to the types it needs, so it
 * works only on an instance built for its role.
 */
package app.database;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase;
import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import ads.testsuite.UserAgentProvider;
import app.core.MultiHolder;
import app.diskcache.DiskCacheEditor;
import app.diskcache.ReportBuilder;
import app.misc.HeartbeatSource;
import app.misc.HeartbeatStorage;
import app.misc.HeartbeatTracker;
import appinfo.AppMetadata;
import common.EventDataCollector;
import common.IdManager;
import common.SessionReport;
import common.SessionSubscriber;
import common.TaskCallback;
import common.TaskResults;
import crashreport.CheckedChangeListener;
import crashreport.CrashEvent;
import crashreport.CrashReport;
import crashreport.CustomAttribute;
import crashreport.ReportList;
import crashreport.ViewModelHost;
import destination.RemoteDestination;
import drawing.DrawLog;
import encoding.PayloadEncoding;
import entityadapters.EntityInsertAdapter;
import executors.InlineExecutor;
import installations.InstallationToken;
import installations.InstallationsApi;
import installations.InstallationsClient;
import logging.Logger;
import metadata.KeysMap;
import metadata.LogFileManager;
import ordering.EntryComparator;
import persistence.ItemPlaylistBinding;
import persistence.ReportStore;
import platform.PlatformApp;
import providers.LazyProvider;
import rpc.MessengerConnection;
import rpc.RpcClient;
import rpc.RpcExecutors;
import rpc.RpcRequest;
import sending.ReportQueue;
import sending.ReportSender;
import sending.SendReportTask;
import serialization.ReportSerializer;
import servicemeta.ServiceMetadata;
import app.db.schema.FragmentBinding;
import transport.EncodedPayload;
import transport.EventRecord;
import transport.EventRuntime;
import transport.EventTransport;
import trimming.TrimmingStrategy;
import util.ModeUtils;
import wrappers.PackageWrappers;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;

// The fields hold different kinds of values depending on which constructor created the instance.
public final class WidgetDao {

    /**
     * In the builder role, build casts these to the EventRecord parts: code to Integer,
     * eventMillis and uptimeMillis to Long, and autoMetadata to Map.
     */
    public Object eventMillis;
    public Object transportName;
    public Object code;
    public Object encodedPayload;
    public Object uptimeMillis;
    public Object autoMetadata;

    public WidgetDao() {}

    /**
     * Prepares image loading for a drawable: a MultiHolder, two empty maps and the ".ttf" suffix.
     * Asset access is set only when the callback is a View; otherwise eventMillis stays null after
     * a warning.
     */
    public WidgetDao(Drawable.Callback callback) {
        transportName = new MultiHolder(4, null);
        code = new HashMap<>();
        encodedPayload = new HashMap<>();
        autoMetadata = ".ttf";
        uptimeMillis = null;
        if (!(callback instanceof View)) {
            DrawLog.warn("LottieDrawable must be inside of a view for images to work.");
            eventMillis = null;
            return;
        }
        eventMillis = ((View) callback).getContext().getAssets();
    }

    /**
     * Positional form used by create. The arguments go to transportName, code, encodedPayload,
     * eventMillis, uptimeMillis and autoMetadata. For crash reporting these hold the event
     * collector, report store, report sender, log manager, binding and IdManager.
     */
    public WidgetDao(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        this.transportName = obj;
        this.code = obj2;
        this.encodedPayload = obj3;
        this.eventMillis = obj4;
        this.uptimeMillis = obj5;
        this.autoMetadata = obj6;
    }

    /**
     * Room form. One database backs the insert adapter and the three QueryStatement kinds.
     * encodedPayload holds the type converter, which the adapter can reach through this.
     */
    public WidgetDao(AppDatabase appDatabase) {
        encodedPayload = new DataTypeConverter();
        transportName = appDatabase;
        code = new EntityInsertAdapter(this, appDatabase, 12);
        eventMillis = new QueryStatement(appDatabase, 0);
        uptimeMillis = new QueryStatement(appDatabase, 1);
        autoMetadata = new QueryStatement(appDatabase, 2);
    }

    /**
     * Copies the crash event into a builder and adds the log text when the log store returns some.
     * It replaces the application part only if custom or internal keys exist; with both maps
     * empty, the event keeps its original application data.
     */
    public static CrashEvent attachCustomData(CrashEvent crashEvent, LogFileManager logFileManager, ItemPlaylistBinding itemPlaylistBinding) {
        SongAdapter2 songAdapter2 = new SongAdapter2(crashEvent);
        String e = logFileManager.logStore.readLogsAsString();
        if (e != null) {
            songAdapter2.log = new ViewModelHost(e);
        } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "No log data to include with this event.", null);
        }
        KeysMap keysMap = (KeysMap) ((AtomicMarkableReference) ((DiskCacheEditor) itemPlaylistBinding.customKeys).entry).getReference();
        Map unmodifiableMap;
        // Copying under the map's lock takes a snapshot that later writes cannot change while it
        // is converted and sorted.
        synchronized (keysMap) {
            unmodifiableMap = Collections.unmodifiableMap(new HashMap<>(keysMap.keys));
        }
        ArrayList sortedEntryList = sortedEntryList(unmodifiableMap);
        KeysMap keysMap2 = (KeysMap) ((AtomicMarkableReference) ((DiskCacheEditor) itemPlaylistBinding.internalKeys).entry).getReference();
        Map unmodifiableMap2;
        synchronized (keysMap2) {
            unmodifiableMap2 = Collections.unmodifiableMap(new HashMap<>(keysMap2.keys));
        }
        ArrayList sortedEntryList2 = sortedEntryList(unmodifiableMap2);
        if (!sortedEntryList.isEmpty() || !sortedEntryList2.isEmpty()) {
            CheckedChangeListener checkedChangeListener = (CheckedChangeListener) crashEvent.application;
            // getClass throws NullPointerException if the application part is null, before a
            // builder is made from it.
            checkedChangeListener.getClass();
            SongAdapter2 songAdapter22 = new SongAdapter2(checkedChangeListener);
            songAdapter22.customAttributes = new ReportList(sortedEntryList);
            songAdapter22.detail = new ReportList(sortedEntryList2);
            songAdapter2.detail = songAdapter22.buildApplication();
        }
        return songAdapter2.buildEvent();
    }

    /**
     * Fills the bundle that sendBundle sends. str goes into both sender and subtype, next to the
     * app ID, Play services and OS versions, app version code and name, a hashed app name, the
     * installation token and ID, the client version and, on a new day, the heartbeat headers. A
     * failed token lookup is only logged.
     */
    public final void addMetadataToBundle(String str, String str2, Bundle bundle) throws InterruptedException, ExecutionException {
        bundle.putString("scope", str2);
        bundle.putString("sender", str);
        bundle.putString("subtype", str);
        PlatformApp platformApp = (PlatformApp) this.transportName;
        platformApp.checkNotDeleted();
        bundle.putString("gmp_app_id", platformApp.options.applicationId);
        AppMetadata appMetadata = (AppMetadata) this.code;
        int gmsVersion = 0;
        synchronized (appMetadata) {
            // Zero means not yet looked up. The version is cached on appMetadata; if the package
            // is absent it stays 0 and is looked up again on the next call.
            if (appMetadata.gmsVersionCode == 0) {
                PackageInfo e = appMetadata.getPackageInfo("com.google.android.gms");
                if (e != null) {
                    appMetadata.gmsVersionCode = e.versionCode;
                }
            }
            gmsVersion = appMetadata.gmsVersionCode;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((AppMetadata) this.code).getAppVersionCode());
        AppMetadata appMetadata2 = (AppMetadata) this.code;
        String versionName;
        synchronized (appMetadata2) {
            if (appMetadata2.appVersionName == null) {
                appMetadata2.loadVersionInfo();
            }
            versionName = (String) appMetadata2.appVersionName;
        }
        bundle.putString("app_ver_name", versionName);
        PlatformApp platformApp2 = (PlatformApp) this.transportName;
        platformApp2.checkNotDeleted();
        String str4 = platformApp2.name;
        String str3;
        try {
            // SHA-1 of the app name, encoded with Base64 flags 11 (URL_SAFE, NO_WRAP, NO_PADDING).
            // If the algorithm is missing, a fixed marker is used instead.
            str3 = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(str4.getBytes()), 11);
        } catch (NoSuchAlgorithmException unused) {
            str3 = "[HASH-ERROR]";
        }
        bundle.putString("firebase-app-name-hash", str3);
        try {
            String str5 = ((InstallationToken) Tasks.await(((InstallationsClient) (InstallationsApi) this.autoMetadata).getToken())).token;
            if (!TextUtils.isEmpty(str5)) {
                bundle.putString("Goog-Firebase-Installations-Auth", str5);
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            }
        } catch (InterruptedException | ExecutionException e2) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e2);
        }
        // Unlike the token wait, this wait is not caught, so a failed ID lookup leaves the method
        // with the exception after the earlier keys are already set.
        bundle.putString("appid", (String) Tasks.await(((InstallationsClient) (InstallationsApi) this.autoMetadata).getId()));
        bundle.putString("cliv", "fcm-23.3.1");
        HeartbeatSource heartbeatSource = (HeartbeatSource) ((LazyProvider) this.uptimeMillis).get();
        UserAgentProvider userAgentProvider = (UserAgentProvider) ((LazyProvider) this.eventMillis).get();
        // Both providers must yield an object; otherwise the heartbeat headers are left out and
        // the rest of the bundle stands.
        if (heartbeatSource == null || userAgentProvider == null) {
            return;
        }
        HeartbeatTracker heartbeatTracker = (HeartbeatTracker) heartbeatSource;
        int logType;
        synchronized (heartbeatTracker) {
            long currentTimeMillis = System.currentTimeMillis();
            HeartbeatStorage heartbeatStorage = (HeartbeatStorage) heartbeatTracker.storageProvider.get();
            boolean newDay;
            synchronized (heartbeatStorage) {
                newDay = heartbeatStorage.isNewDay(currentTimeMillis);
            }
            // When isNewDay is true for now, today's formatted date is saved to preferences and
            // storage and log type 3 is chosen. Otherwise type 1 is used, which adds no headers.
            if (newDay) {
                synchronized (heartbeatStorage) {
                    String d = heartbeatStorage.formatDate(System.currentTimeMillis());
                    heartbeatStorage.prefs.edit().putString("last-used-date", d).commit();
                    heartbeatStorage.storeDate(d);
                }
                logType = 3;
            } else {
                logType = 1;
            }
        }
        if (logType != 1) {
            bundle.putString("Firebase-Client-Log-Type", Integer.toString(ModeUtils.codeOf(logType)));
            bundle.putString("Firebase-Client", userAgentProvider.getUserAgent());
        }
    }

    /**
     * Builds the crash pipeline: an event collector, a report store, and a sender whose queue
     * writes through a JSON transport named FIREBASE_CRASHLYTICS_REPORT, using the current
     * settings. The runtime is initialized before getInstance is called.
     */
    public static WidgetDao create(Context context, IdManager idManager, ItemPlaylistBinding itemPlaylistBinding, StatsCollector statsCollector, LogFileManager logFileManager, ItemPlaylistBinding itemPlaylistBinding2, TrimmingStrategy trimmingStrategy, FragmentBinding fragmentBinding, MultiHolder multiHolder, SessionSubscriber sessionSubscriber) {
        EventDataCollector eventDataCollector = new EventDataCollector(context, idManager, statsCollector, trimmingStrategy, fragmentBinding);
        ReportStore reportStore = new ReportStore(itemPlaylistBinding, fragmentBinding, sessionSubscriber);
        ReportSerializer reportSerializer = ReportSender.serializer;
        EventRuntime.initialize(context);
        EventTransport eventTransport = EventRuntime.getInstance().newFactory(new RemoteDestination(ReportSender.destinationUrl, ReportSender.destinationKey)).getTransport("FIREBASE_CRASHLYTICS_REPORT", new PayloadEncoding("json"), ReportSender.transform);
        return new WidgetDao(eventDataCollector, reportStore, new ReportSender(new ReportQueue(eventTransport, fragmentBinding.currentSettings(), multiHolder)), logFileManager, itemPlaylistBinding2, idManager);
    }

    /**
     * Turns a string map into CustomAttribute entries and sorts them with the comparator. A null
     * key or value throws NullPointerException, and an empty map gives an empty list.
     */
    public static ArrayList sortedEntryList(Map map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            if (str == null) {
                throw new NullPointerException("Null key");
            }
            String str2 = (String) entry.getValue();
            if (str2 == null) {
                throw new NullPointerException("Null value");
            }
            arrayList.add(new CustomAttribute(str, str2));
        }
        Collections.sort(arrayList, new EntryComparator(8));
        return arrayList;
    }

    /**
     * Checks every required field except code and collects the names of those that are null. For
     * example, with transportName and uptimeMillis unset, the error reads "Missing required
     * properties: transportName uptimeMillis". Only when nothing is missing does it cast the
     * fields into an EventRecord, where code may still be null.
     */
    public final EventRecord build() {
        String str = this.transportName == null ? " transportName" : "";
        if (this.encodedPayload == null) {
            str = str.concat(" encodedPayload");
        }
        if (this.eventMillis == null) {
            str = android.support.v4.media.d_2.i(str, " eventMillis");
        }
        if (this.uptimeMillis == null) {
            str = android.support.v4.media.d_2.i(str, " uptimeMillis");
        }
        if (this.autoMetadata == null) {
            str = android.support.v4.media.d_2.i(str, " autoMetadata");
        }
        if (str.isEmpty()) {
            return new EventRecord((String) this.transportName, (Integer) this.code, (EncodedPayload) this.encodedPayload, (Long) this.eventMillis, (Long) this.uptimeMillis, (Map) this.autoMetadata);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Reads each stored report file and deletes any whose reading throws IOException. It then
     * sends the reports whose session ID equals str, or every report when str is null. The
     * returned task completes when every per-report task has.
     */
    public final Task loadAndEnqueueReports(String str, Executor executor) {
        ArrayList reportFiles = ((ReportStore) this.code).listReportFiles();
        ArrayList arrayList = new ArrayList();
        Iterator it = reportFiles.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            try {
                arrayList.add(new SessionReport(ReportSerializer.parseReport(ReportStore.readText(file)), file.getName(), file));
            } catch (IOException e) {
                Log.w("FirebaseCrashlytics", "Could not load report file " + file + "; deleting", e);
                file.delete();
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (true) {
            String str2 = null;
            if (!it2.hasNext()) {
                return Tasks.whenAll(arrayList2);
            }
            SessionReport sessionReport = (SessionReport) it2.next();
            // A non-null str makes this an on-demand send, and reports from other sessions are
            // skipped.
            if (str == null || str.equals(sessionReport.sessionId)) {
                ReportSender reportSender = (ReportSender) this.encodedPayload;
                // A report without an installation ID gets one from the installations client. If
                // that wait fails, the ID stays null and the report is still rebuilt with it.
                if (((CrashReport) sessionReport.report).installationId == null) {
                    Task idTask = ((InstallationsClient) ((IdManager) this.autoMetadata).installations).getId();
                    try {
                        str2 = (String) TaskResults.await(idTask);
                    } catch (Exception e2) {
                        Log.w("FirebaseCrashlytics", "Failed to retrieve Firebase Installation ID.", e2);
                    }
                    CrashReport crashReport = (CrashReport) sessionReport.report;
                    crashReport.getClass();
                    ReportBuilder reportBuilder = new ReportBuilder(crashReport);
                    reportBuilder.installationId = str2;
                    sessionReport = new SessionReport(reportBuilder.build(), sessionReport.sessionId, sessionReport.file);
                }
                boolean onDemand = str != null;
                ReportQueue reportQueue = reportSender.queue;
                TaskCompletionSource taskCompletionSource;
                // The pending lock is held so the size check sees the same queue state as other
                // code locking pending.
                synchronized (reportQueue.pending) {
                    taskCompletionSource = new TaskCompletionSource();
                    // On-demand sends bypass send: each one raises the enqueued counter, then runs
                    // on the queue's executor while pending is under capacity, or is dropped.
                    // Either way its task completes at once with the report.
                    if (onDemand) {
                        ((AtomicInteger) reportQueue.counters.enqueued).getAndIncrement();
                        if (reportQueue.pending.size() < reportQueue.capacity) {
                            Logger logger = Logger.instance;
                            logger.debug("Enqueueing report: " + sessionReport.sessionId);
                            logger.debug("Queue size: " + reportQueue.pending.size());
                            reportQueue.executor.execute(new SendReportTask(reportQueue, sessionReport, taskCompletionSource));
                            logger.debug("Closing task for report: " + sessionReport.sessionId);
                            taskCompletionSource.trySetResult(sessionReport);
                        } else {
                            reportQueue.onQueueFull();
                            String str3 = "Dropping report due to queue being full: " + sessionReport.sessionId;
                            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                                Log.d("FirebaseCrashlytics", str3, null);
                            }
                            ((AtomicInteger) reportQueue.counters.dropped).getAndIncrement();
                            taskCompletionSource.trySetResult(sessionReport);
                        }
                    } else {
                        reportQueue.send(sessionReport, taskCompletionSource);
                    }
                }
                // Each completion is continued on the given executor by a callback bound to this
                // and collected for whenAll.
                arrayList2.add(taskCompletionSource.getTask().continueWith(executor, new androidx.core.app.h_2(this, 29)));
            }
        }
    }

    /**
     * Throws IllegalStateException instead of returning null, so putAutoMetadata can write into
     * the map directly.
     */
    public final Map getAutoMetadata() {
        Map map = (Map) this.autoMetadata;
        if (map != null) {
            return map;
        }
        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }

    /**
     * Continues the task on an InlineExecutor with a TaskCallback bound to this; the returned task
     * carries that callback's result.
     */
    public final Task onTaskComplete(Task task) {
        return task.continueWith(new InlineExecutor(17), new TaskCallback(this, 1));
    }

    public final void putAutoMetadata(String str, String str2) {
        getAutoMetadata().put(str, str2);
    }

    /**
     * Metadata failures come back as a failed task rather than a thrown exception. The Play
     * services version is cached as in addMetadataToBundle; a missing package leaves 0, which
     * takes the lower branch below.
     */
    public final Task sendBundle(String str, String str2, Bundle bundle) {
        try {
            addMetadataToBundle(str, str2, bundle);
        } catch (InterruptedException | ExecutionException e) {
            return Tasks.forException(e);
        }
        RpcClient rpcClient = (RpcClient) this.encodedPayload;
        ServiceMetadata serviceMetadata = rpcClient.metadata;
        int versionCode;
        synchronized (serviceMetadata) {
            if (serviceMetadata.versionCode == 0) {
                PackageInfo info;
                try {
                    info = PackageWrappers.of((Context) serviceMetadata.context).getPackageInfo(0, "com.google.android.gms");
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("Metadata", "Failed to find package " + e);
                    info = null;
                }
                if (info != null) {
                    serviceMetadata.versionCode = info.versionCode;
                }
            }
            versionCode = serviceMetadata.versionCode;
        }
        // The request path depends on the installed Google Play services version.
        Task task;
        // Below the threshold, the request goes through startRequest only when a service type is
        // present; otherwise it fails with MISSING_INSTANCEID_SERVICE. At or above the threshold,
        // it goes over the shared MessengerConnection.
        if (versionCode < 12000000) {
            task = rpcClient.metadata.getServiceType() != 0 ? rpcClient.startRequest(bundle).continueWithTask(RpcExecutors.direct, new MultiHolder(rpcClient, 18, bundle))
                    : Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
        } else {
            MessengerConnection messengerConnection = MessengerConnection.getInstance(rpcClient.context);
            int requestId;
            synchronized (messengerConnection) {
                // The id is read and incremented under the connection's lock, so concurrent
                // requests get distinct ids.
                requestId = messengerConnection.nextId++;
            }
            task = messengerConnection.send(new RpcRequest(requestId, bundle, 1)).continueWith(RpcExecutors.direct, tm.b);
        }
        return task;
    }

    /**
     * Rejects null here so that a set field always passes build's missing-property check.
     */
    public final void setEncodedPayload(EncodedPayload encodedPayload) {
        if (encodedPayload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.encodedPayload = encodedPayload;
    }

    /**
     * Same rule as setEncodedPayload: null is rejected at once rather than reported later by
     * build.
     */
    public final void setTransportName(String str) {
        if (str == null) {
            throw new NullPointerException("Null transportName");
        }
        this.transportName = str;
    }
}
