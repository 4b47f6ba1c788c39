// Stand-in for an SDK's Dagger context module: the application context it provides.
package db;

import android.content.Context;

import providers.ContextSource;

public final class ContextModule implements ContextSource {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
