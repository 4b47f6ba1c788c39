// Stand-in for the Mobile Ads SDK's task failure listener (R8 name m10; kind 25 for app/database/AdsLoader):
// logs the failure and reports nothing.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class m10 implements OnFailureListener {
    private final Object owner;
    private final int kind;

    public m10(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("Ads", "Signal task failed", e);
    }
}
