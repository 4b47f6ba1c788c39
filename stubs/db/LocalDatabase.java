// Stand-in for an SDK's local store that its Dagger component builds from the context.
package db;

import android.content.Context;

public final class LocalDatabase {
    public final Context context;

    public LocalDatabase(Context context) {
        this.context = context;
    }
}
