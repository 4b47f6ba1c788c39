// The default migrations of androidx.datastore's preferencesDataStore (none), as db/RuntimeUtils.kt names them.
package datastore;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DefaultMigrations implements Function1<Context, List<DataMigration<Preferences>>> {
    public static final DefaultMigrations INSTANCE = new DefaultMigrations();

    private DefaultMigrations() {
    }

    @Override
    public List<DataMigration<Preferences>> invoke(Context context) {
        return Collections.emptyList();
    }
}
