package app.database;

import android.net.NetworkCapabilities;

import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.db_2;
import com.google.android.gms.internal.ads.dx0;
import com.google.android.gms.internal.ads.jb_2;
import com.google.android.gms.internal.ads.sb_2;
import com.google.android.gms.internal.ads.x9_2;
import com.google.android.gms.internal.ads.xw0;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import androidx.room.RoomDatabase;
import entityadapters.EntityInsertAdapter;

/**
 * Field roles depend on the constructor. The database constructor fills them with write adapters
 * and statements. The eight-argument one holds the sources that the collect methods cast and read.
 */
public final class StatsCollector {

    public Object appVersionInfo;
    public Object dataSource;
    public Object heartbeatSource;
    public Object upTimeSource;
    public Object networkInfo;
    public Object videoStats;
    public Object adRequestStats;
    public Object typeConverter;

    public StatsCollector(RoomDatabase appRoomDatabase) {
        typeConverter = new DataTypeConverter();
        appVersionInfo = appRoomDatabase;
        dataSource = new EntityInsertAdapter(this, appRoomDatabase, 7);
        heartbeatSource = new AlbumSongWriteAdapter(this, appRoomDatabase, 0);
        upTimeSource = new AlbumSongWriteAdapter(this, appRoomDatabase, 1);
        networkInfo = new AlbumStatement(appRoomDatabase, 0);
        videoStats = new AlbumStatement(appRoomDatabase, 1);
        adRequestStats = new AlbumStatement(appRoomDatabase, 2);
    }

    public StatsCollector(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        appVersionInfo = obj;
        dataSource = obj2;
        heartbeatSource = obj3;
        upTimeSource = obj4;
        networkInfo = obj5;
        videoStats = obj6;
        adRequestStats = obj7;
        typeConverter = obj8;
    }

    /**
     * Uses the loaded signals when the init task succeeded, otherwise the fallback, which is
     * computed either way. "t" holds a new Throwable, capturing this call's stack. Request
     * counters are added only when adRequestStats is set.
     */
    public final HashMap collectBaseInfo() {
        HashMap hashMap = new HashMap();
        xw0 versionInfo = (xw0) appVersionInfo;
        AdsLoader adsLoader = (AdsLoader) dataSource;
        dx0 signalSource = (dx0) adsLoader.signalProvider;
        Task task = (Task) adsLoader.primaryTask;
        x9_2 fallbackSignals = signalSource.b();
        x9_2 signals = task.isSuccessful() ? (x9_2) task.getResult() : fallbackSignals;
        hashMap.put("v", versionInfo.a);
        hashMap.put("gms", ((xw0) appVersionInfo).c);
        hashMap.put("int", signals.u0());
        hashMap.put("up", ((jb_2) upTimeSource).a);
        hashMap.put("t", new Throwable());
        c0_2 requestStats = (c0_2) adRequestStats;
        if (requestStats != null) {
            hashMap.put("tcq", requestStats.b);
            hashMap.put("tpq", ((c0_2) adRequestStats).c);
            hashMap.put("tcv", ((c0_2) adRequestStats).d);
            hashMap.put("tpv", ((c0_2) adRequestStats).e);
            hashMap.put("tchv", ((c0_2) adRequestStats).f);
            hashMap.put("tphv", ((c0_2) adRequestStats).g);
            hashMap.put("tcc", ((c0_2) adRequestStats).h);
            hashMap.put("tpc", ((c0_2) adRequestStats).i);
        }
        return hashMap;
    }

    /**
     * Not idempotent: each call consumes the vf value.
     */
    public final HashMap collectStats() {
        HashMap collectBaseInfo = collectBaseInfo();
        AdsLoader adsLoader = (AdsLoader) dataSource;
        dx0 signalSource = (dx0) adsLoader.idProvider;
        Task task = (Task) adsLoader.secondaryTask;
        x9_2 signals = signalSource.b();
        if (task.isSuccessful()) {
            signals = (x9_2) task.getResult();
        }
        collectBaseInfo.put("gai", ((xw0) appVersionInfo).b);
        collectBaseInfo.put("did", signals.t0());
        collectBaseInfo.put("dst", signals.h0() - 1);
        collectBaseInfo.put("doo", signals.e0());
        db_2 network = (db_2) networkInfo;
        if (network != null) {
            // Transport 4 is VPN, 1 is Wi-Fi and 0 is cellular.
            long networkType = -1L;
            synchronized (db_2.class) {
                NetworkCapabilities capabilities = (NetworkCapabilities) network.b;
                if (capabilities != null) {
                    if (capabilities.hasTransport(4)) {
                        networkType = 2L;
                    } else if (((NetworkCapabilities) network.b).hasTransport(1)) {
                        networkType = 1L;
                    } else if (((NetworkCapabilities) network.b).hasTransport(0)) {
                        networkType = 0L;
                    }
                }
            }
            collectBaseInfo.put("nt", networkType);
        }
        sb_2 video = (sb_2) videoStats;
        if (video != null) {
            // vs stays -1 unless d is set.
            long span = -1;
            if (video.d) {
                span = video.b - video.a;
            }
            collectBaseInfo.put("vs", span);
            sb_2 video2 = (sb_2) videoStats;
            // Reading vf resets the stored value to -1, so a second call before it changes reports
            // -1.
            long frames = video2.c;
            video2.c = -1L;
            collectBaseInfo.put("vf", frames);
        }
        return collectBaseInfo;
    }
}
