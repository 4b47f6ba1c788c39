// Stand-in for MMKV (com.tencent:mmkv), whose native library Robolectric can't load: values are kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        synchronized (MMKV.class) {
            appContext = context.getApplicationContext();
            // A new application (each Robolectric test has one) gets its own preferences.
            defaultInstance = null;
        }
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        // apply() updates the in-memory preferences at once and writes the file later, whereas
        // MMKV stores each value at once; putString below does the same.
        preferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public MMKV putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }
}
