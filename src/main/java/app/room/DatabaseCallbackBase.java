/*
 * Abstract base for database lifecycle callbacks that holds an integer type and a version word.
 * Subclasses implement the create, upgrade, downgrade, open, migration and schema-check hooks. The
 * version word is tested as a bit set by hasFlag and written to JSON by toJson, and toString
 * renders it as a four-character code when type is 2.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DatabaseCallbackBase {
    public int type;
    public int version;

    public DatabaseCallbackBase(int type) {
        this.type=type;
        // Type 3 leaves version at its default 0; every other type starts at 1.
        if(type!=3) {
            this.version=1;
        }
    }

    public DatabaseCallbackBase(int flags,int periodBytes) {
        // The one-argument constructor runs first, so flags then overwrites the default version it
        // set.
        this(periodBytes);
        this.version=flags;
    }

    public DatabaseCallbackBase(int version,Object tag) {
        // Delegates with type 4, so version ends up equal to the version argument, and tag is not
        // stored.
        this(version,4);
    }

    // Packs the four bytes of the value into a four-character code, high byte first.
    public static String toFourCC(int value) {
        StringBuilder builder=new StringBuilder();
        // For example, 0x41424344 gives "ABCD"; only the low 8 bits of each shifted value are
        // kept.
        builder.append((char)(value>>24 & 255));
        builder.append((char)(value>>16 & 255));
        builder.append((char)(value>>8 & 255));
        builder.append((char)(value & 255));
        return builder.toString();
    }

    public abstract void onCreate(SupportSQLiteDatabase database);

    public abstract void onUpgrade(SupportSQLiteDatabase database);

    public abstract void onDowngrade(SupportSQLiteDatabase database);

    public abstract void onOpen(SupportSQLiteDatabase database);

    public abstract void onDestructiveMigration();

    public abstract void onPostMigrate(SupportSQLiteDatabase database);

    public abstract SchemaValidationResult onValidateSchema(SupportSQLiteDatabase database);

    public JSONObject toJson() throws JSONException {
        JSONObject object=new JSONObject();
        object.put("fl.frame.version",this.version);
        return object;
    }

    public final boolean hasFlag(int flag) {
        // True only when every bit of flag is set: version 6 passes flag 2 but fails flag 3, and
        // flag 0 always passes.
        return (this.version & flag)==flag;
    }

    @Override
    public String toString() {
        switch(type) {
            case 2:
                return toFourCC(version);
            default:
                return super.toString();
        }
    }
}
