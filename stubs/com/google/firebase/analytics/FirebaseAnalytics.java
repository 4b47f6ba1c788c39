// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): nothing is logged or sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** No measurement runs here, so there is no app instance id: the task completes with null. */
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(null);
    }

    public void logEvent(String name, Bundle params) {
    }
}
