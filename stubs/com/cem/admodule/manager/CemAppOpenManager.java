// Stand-in for the ad module's app-open ad manager (com.cem.admodule, not served): it observes the process lifecycle and never shows an ad;
// every load fails through the caller's AppOpenCallback.
package com.cem.admodule.manager;

import android.app.Application;

import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.DefaultLifecycleObserver;

import callbacks.AppOpenCallback;
import com.cem.admodule.data.AdUnitItem;

public class CemAppOpenManager implements DefaultLifecycleObserver {

    public static final String TAG = "CemAppOpenManager";
    public static final Object lock = new Object();
    public static CemAppOpenManager instance;

    public final Application application;

    /** The key of the ad being shown; none is ever shown here. */
    public String currentKey;

    /** Loaded ads by key; nothing ever loads here. */
    public final HashMap<String, Object> loadedAds = new HashMap<>();

    public CemAppOpenManager(Application application) {
        this.application = application;
    }

    public void loadAd(String key, AppOpenCallback callback) {
        loadAdUnits(key, null, callback);
    }

    public void loadAdUnits(String key, List<AdUnitItem> adUnits, AppOpenCallback callback) {
        if (callback != null) {
            callback.onAdFailed(new NullPointerException("ads are not available in this build"));
        }
    }
}
