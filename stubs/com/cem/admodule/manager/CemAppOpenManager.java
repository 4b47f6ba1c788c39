// Stand-in for the ad module's app-open ad manager (com.cem.admodule, not served): it observes the process lifecycle and never shows an ad.
package com.cem.admodule.manager;

import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;

public class CemAppOpenManager implements DefaultLifecycleObserver {

    public static final Object lock = new Object();
    public static CemAppOpenManager instance;

    public final Application application;

    public CemAppOpenManager(Application application) {
        this.application = application;
    }
}
