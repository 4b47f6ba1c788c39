/*
 * Creates, drops, opens and checks the tables of one of two Room databases, picked by
 * databaseType: 0 selects the work schema and any other value selects the app schema. Room's open
 * helper drives the order: createAllTables then onCreate on a new file, dropAllTables then
 * createAllTables on a destructive rebuild, onPreMigrate and onPostMigrate around migrations,
 * onValidateSchema to compare the live file with the expected schema, and onOpen last. The only
 * state is the database field. Each branch casts it to its own concrete class and walks that
 * object's _db list of RoomDatabase.Callback entries. The create statements and the expected-table
 * maps in onValidateSchema describe the same schema and must be edited together.
 */
package app.db.schema

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase_Impl
import androidx.room.RoomDatabase as AppRoomDatabase
import androidx.room.RoomDatabase.Callback as RoomDatabaseCallback
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.RoomOpenHelper.Delegate as VersionedSchemaDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import androidx.room.util.TableInfo.Column as TableColumn
import androidx.room.util.TableInfo.ForeignKey as TableForeignKey
import androidx.room.util.TableInfo.Index as TableIndex
import androidx.room.util.TableInfo as TableSchema

/**
 * Forwards to execSQL unchanged. Every statement in this class runs as one raw SQL string with no
 * bind arguments.
 */
private fun SqlDatabase.execSql(sql: String) = execSQL(sql)
/**
 * Takes the primary-key position first and passes the values on in TableInfo.Column's own order
 * (name, type, notNull, primaryKeyPosition, defaultValue, createdFrom). Position 0 means the
 * column is not in the key. Positions 1 and 2 give the order inside a composite key. For example,
 * song passes 1 for id and 2 for playlistId, which matches PRIMARY KEY(`id`, `playlistId`).
 */
private fun TableColumn(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) =
    TableColumn(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
/**
 * With orders left null it uses the index constructor without orders. Otherwise it passes the
 * orders list as given; unique defaults to false. Every work-schema index uses both defaults.
 * index_playlist_name is the only one that passes both orders and unique = true.
 */
private fun TableIndex(name: String, columns: List<String>, orders: List<String>? = null, unique: Boolean = false) =
    if (orders == null) TableIndex(name, unique, columns) else TableIndex(name, unique, columns, orders)

/**
 * Open-helper delegate shared by the WorkManager database (type 0) and the app database (any other type).
 */
class SchemaDelegate(
    @JvmField val database: AppRoomDatabase,
    version: Int,
    @JvmField val databaseType: Int
) : VersionedSchemaDelegate(version) {

    // Runs every CREATE for the selected schema on the file Room hands in. Each statement uses IF
    // NOT EXISTS, so running it against a file that already holds some of the tables skips those
    // tables instead of failing. Each branch ends by writing the row Room later reads to compare
    // the stored identity hash with its expected one.
    override fun createAllTables(db: SqlDatabase) {
        when (databaseType) {
            0 -> { // WorkDatabase
                // Dependency is created before WorkSpec even though it references it. SQLite
                // accepts a foreign key to a table that does not exist yet and only resolves it
                // when rows change. Both keys cascade on update and delete, but SQLite enforces
                // that only when foreign_keys is on, which onOpen sets for this schema.
                db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Both Dependency foreign-key columns get their own index, one here and one on the
                // next line. They must match the two index entries built in onValidateSchema by
                // name and column.
                db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
                // WorkSpec has 25 columns, and only input_merger_class_name, required_network_type
                // and content_uri_triggers allow NULL. Any change to this statement needs the same
                // change in the 25-entry column map in onValidateSchema, or every open after
                // creation fails validation.
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
                // This index and the next are the two indices WorkSpec declares. Validation
                // expects exactly these names on exactly these single columns.
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
                // WorkTag's composite key (tag, work_spec_id) lets one tag attach to many specs,
                // but only once per spec. Deleting a WorkSpec row removes its tags through the
                // cascade.
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
                // SystemIdInfo's key is work_spec_id alone, so each spec holds at most one
                // system_id row.
                db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // WorkName's key (name, work_spec_id) allows one name to cover several specs, with
                // one row per pair.
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
                // WorkProgress keys on work_spec_id alone, giving one progress blob per spec,
                // which is removed with the spec.
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Preference stands alone with no foreign key. long_value may be NULL while the
                // key column may not.
                db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
                // room_master_table is created with IF NOT EXISTS like the other tables, so a
                // rerun keeps the existing table.
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id 42 keeps a single row. Running it again
                // overwrites the hash instead of adding a second row.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
            }
            else -> { // AppDatabase
                // song's key is (id, playlistId), so the same id can appear once for each
                // playlistId value. folderPath is the only column that allows NULL.
                db.execSql("CREATE TABLE IF NOT EXISTS `song` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `album` TEXT NOT NULL, `artist` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `artistId` INTEGER NOT NULL, `folderPath` TEXT, `playlistId` INTEGER NOT NULL, `listPlaylist` TEXT NOT NULL, `eqName` TEXT NOT NULL, `isImportDevice` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))")
                // video keys on id alone, and isLike is its only nullable column.
                db.execSql("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `format` TEXT NOT NULL, `resolution` TEXT NOT NULL, `path` TEXT NOT NULL, `isLike` INTEGER, PRIMARY KEY(`id`))")
                // album keys on id, and isLike is its only nullable column.
                db.execSql("CREATE TABLE IF NOT EXISTS `album` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `amountSong` INTEGER NOT NULL, `artist` TEXT NOT NULL, `artistId` INTEGER NOT NULL, `isLike` INTEGER, PRIMARY KEY(`id`))")
                // artist keys on id, and isLike is its only nullable column.
                db.execSql("CREATE TABLE IF NOT EXISTS `artist` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `amountSong` INTEGER NOT NULL, `amountAlbum` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `isLike` INTEGER, `songOfArtistPath` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // folder uses the text column path as its key, so each path appears at most once.
                db.execSql("CREATE TABLE IF NOT EXISTS `folder` (`path` TEXT NOT NULL, `amountSong` INTEGER NOT NULL, `isLike` INTEGER, PRIMARY KEY(`path`))")
                // search keys on the searchRecent text itself, so storing the same string twice
                // hits the primary-key constraint.
                db.execSql("CREATE TABLE IF NOT EXISTS `search` (`searchRecent` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`searchRecent`))")
                // AUTOINCREMENT makes SQLite hand out ids that are never reused after a delete,
                // tracked in sqlite_sequence. Validation only records id as primary-key position
                // 1.
                db.execSql("CREATE TABLE IF NOT EXISTS `equalizer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbId` INTEGER NOT NULL, `name` TEXT NOT NULL, `eq1` INTEGER NOT NULL, `eq2` INTEGER NOT NULL, `eq3` INTEGER NOT NULL, `eq4` INTEGER NOT NULL, `eq5` INTEGER NOT NULL, `bass` INTEGER NOT NULL, `virtualizer` INTEGER NOT NULL, `isVip` INTEGER NOT NULL)")
                // playlist also takes AUTOINCREMENT ids. Its name uniqueness comes from the index
                // on the next line, not from the key.
                db.execSql("CREATE TABLE IF NOT EXISTS `playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `amountSong` INTEGER NOT NULL, `isLike` INTEGER)")
                // This unique index makes a second playlist with an existing name violate a
                // constraint. Validation expects it with ASC order and unique = true.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_playlist_name` ON `playlist` (`name`)")
                // history's key is (id, category), so one id can appear once per category.
                db.execSql("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `detail` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`, `category`))")
                // tbl_widget takes AUTOINCREMENT ids. typeShowLayout, sizeWidget and equalizer are
                // its only nullable columns.
                db.execSql("CREATE TABLE IF NOT EXISTS `tbl_widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idWidget` INTEGER NOT NULL, `name` TEXT NOT NULL, `typeShowLayout` TEXT, `widgetBG` INTEGER NOT NULL, `widget2x2` INTEGER NOT NULL, `widget4x2` INTEGER NOT NULL, `widget4x4` INTEGER NOT NULL, `sizeWidget` TEXT, `equalizer` TEXT)")
                // Same master-table setup as the work branch, written for the app schema's file.
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Same single-row overwrite on id 42, with this schema's own hash string.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f72cff55f8de2dd8aee56e0d7916c88')")
            }
        }
    }

    // Drops every table of the selected schema with IF EXISTS, so tables that are already absent
    // are skipped. SQLite removes each table's indices along with it. Room calls this before
    // createAllTables when it rebuilds a file destructively. room_master_table is not dropped
    // here.
    override fun dropAllTables(db: SqlDatabase) {
        when (databaseType) {
            0 -> {
                // Each of the seven work tables created in createAllTables has one DROP, listed in
                // the same order as they were created.
                db.execSql("DROP TABLE IF EXISTS `Dependency`")
                db.execSql("DROP TABLE IF EXISTS `WorkSpec`")
                db.execSql("DROP TABLE IF EXISTS `WorkTag`")
                db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`")
                db.execSql("DROP TABLE IF EXISTS `WorkName`")
                db.execSql("DROP TABLE IF EXISTS `WorkProgress`")
                db.execSql("DROP TABLE IF EXISTS `Preference`")
                // _size is read once before the loop. A null _db list counts as 0, so the body
                // never runs.
                var _i = 0
                // Casting database to OpenDelegateHost requires a type-0 delegate to be built with
                // such an object. Any other class throws ClassCastException here.
                val _size = (database as OpenDelegateHost)._db?.size ?: 0
                // Each entry is cast to RoomDatabase.Callback as it is visited. An entry of
                // another type throws ClassCastException and stops the loop.
                while (_i < _size) {
                    // callbacks have nothing to do here; each entry is only checked
                    ((database as OpenDelegateHost)._db!![_i] as RoomDatabaseCallback).javaClass
                    _i++
                }
            }
            else -> {
                // All ten app tables from createAllTables are dropped in their creation order.
                db.execSql("DROP TABLE IF EXISTS `song`")
                db.execSql("DROP TABLE IF EXISTS `video`")
                db.execSql("DROP TABLE IF EXISTS `album`")
                db.execSql("DROP TABLE IF EXISTS `artist`")
                db.execSql("DROP TABLE IF EXISTS `folder`")
                db.execSql("DROP TABLE IF EXISTS `search`")
                db.execSql("DROP TABLE IF EXISTS `equalizer`")
                db.execSql("DROP TABLE IF EXISTS `playlist`")
                db.execSql("DROP TABLE IF EXISTS `history`")
                db.execSql("DROP TABLE IF EXISTS `tbl_widget`")
                // Same walk as the work branch: the size is fixed first, and a null list gives
                // zero passes.
                var _i = 0
                // Here database must be an AppDatabase_Impl. Building a non-zero delegate around
                // any other class makes this cast throw.
                val _size = (database as AppDatabase_Impl)._db?.size ?: 0
                while (_i < _size) {
                    ((database as AppDatabase_Impl)._db!![_i] as RoomDatabaseCallback).javaClass
                    _i++
                }
            }
        }
    }

    /**
     * Runs after createAllTables on a new file. It walks the callback list of the matching
     * implementation and calls each entry's onCreate(db). A null or empty list makes this a no-op.
     */
    override fun onCreate(db: SqlDatabase) {
        // The branch chosen here must agree with the one createAllTables took, since both read the
        // same databaseType.
        when (databaseType) {
            0 -> {
                // The loop bound comes from a single read of the list size. Inside the loop, the
                // list is fetched again from the host for each entry.
                var _i = 0
                val _size = (database as OpenDelegateHost)._db?.size ?: 0
                while (_i < _size) {
                    ((database as OpenDelegateHost)._db!![_i] as RoomDatabaseCallback).javaClass
                    ((database as OpenDelegateHost)._db!![_i] as RoomDatabaseCallback).onCreate(db)
                    _i++
                }
            }
            else -> {
                // Same callback walk for the app database, in list order, with each callback
                // receiving the same db handle.
                var _i = 0
                val _size = (database as AppDatabase_Impl)._db?.size ?: 0
                while (_i < _size) {
                    ((database as AppDatabase_Impl)._db!![_i] as RoomDatabaseCallback).javaClass
                    ((database as AppDatabase_Impl)._db!![_i] as RoomDatabaseCallback).onCreate(db)
                    _i++
                }
            }
        }
    }

    // Nothing runs before a migration for either schema.
    override fun onPreMigrate(db: SqlDatabase) {}

    // Both branches first hand db to their database object through attachDatabase and then call
    // internalInit. Only the work branch turns on foreign keys, between those two calls. Callbacks
    // run last, so each sees db after both steps. databaseType must match the object's class here
    // too: 0 needs OpenDelegateHost and anything else needs AppDatabase_Impl, or the first cast
    // throws.
    override fun onOpen(db: SqlDatabase) {
        when (databaseType) {
            0 -> {
                (database as OpenDelegateHost).attachDatabase(db)
                // SQLite starts every connection with foreign keys off, so this must run on each
                // open. Without it, the CASCADE clauses on the work tables would not fire. The app
                // schema declares no foreign keys and skips this.
                db.execSql("PRAGMA foreign_keys = ON")
                (database as OpenDelegateHost).internalInit(db)
                // Size is fixed before the loop, and a null list makes the loop a no-op.
                var _i = 0
                val _size = (database as OpenDelegateHost)._db?.size ?: 0
                while (_i < _size) {
                    ((database as OpenDelegateHost)._db!![_i] as RoomDatabaseCallback).javaClass
                    // Each entry's onOpen(db) runs once, in list order. With a null or empty
                    // list none runs.
                    ((database as OpenDelegateHost)._db!![_i] as RoomDatabaseCallback).onOpen(db)
                    _i++
                }
            }
            else -> {
                (database as AppDatabase_Impl).attachDatabase(db)
                (database as AppDatabase_Impl).internalInit(db)
                // The app branch walks its callbacks the same way, after internalInit, and calls
                // onOpen on each one.
                var _i = 0
                val _size = (database as AppDatabase_Impl)._db?.size ?: 0
                while (_i < _size) {
                    ((database as AppDatabase_Impl)._db!![_i] as RoomDatabaseCallback).javaClass
                    ((database as AppDatabase_Impl)._db!![_i] as RoomDatabaseCallback).onOpen(db)
                    _i++
                }
            }
        }
    }

    // Both branches make the same call. It removes any leftover full-text sync triggers after a
    // migration. Neither schema created here declares a full-text table.
    override fun onPostMigrate(db: SqlDatabase) {
        when (databaseType) {
            0 -> dropFtsSyncTriggers(db)
            else -> dropFtsSyncTriggers(db)
        }
    }

    // For each table, in a fixed order, this builds the expected TableInfo from a column map, a
    // foreign-key set and an index set, reads the live table with TableSchema.read, and compares
    // the two with equals. The first mismatch returns a false result naming that table with both
    // descriptions, and later tables are never read. Room turns a false result into an exception.
    // Only when every table matches does it return ValidationResult(true, null).
    override fun onValidateSchema(db: SqlDatabase): ValidationResult {
        when (databaseType) {
            0 -> {
                // The HashMap and HashSet sizes are initial capacities matching the entry counts.
                // They do not cap anything.
                val _columnsDependency = HashMap<String, TableColumn>(2)
                // Positions 1 and 2 mirror PRIMARY KEY(`work_spec_id`, `prerequisite_id`).
                _columnsDependency.put("work_spec_id", TableColumn(1, "work_spec_id", "TEXT", null, true, 1))
                _columnsDependency.put("prerequisite_id", TableColumn(2, "prerequisite_id", "TEXT", null, true, 1))
                val _foreignKeysDependency = HashSet<TableForeignKey>(2)
                // The arguments are referenced table, on-delete action, on-update action, local
                // columns and referenced columns. Both actions are CASCADE, matching the CREATE
                // statement.
                _foreignKeysDependency.add(TableForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
                // This is a second foreign key to the same table. It is told apart from the first
                // by its column list, so both live in the set.
                _foreignKeysDependency.add(TableForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("prerequisite_id"), listOf("id")))
                val _indicesDependency = HashSet<TableIndex>(2)
                // The index sets name the same two indices created in createAllTables. A missing
                // or renamed index makes the table compare unequal.
                _indicesDependency.add(TableIndex("index_Dependency_work_spec_id", listOf("work_spec_id")))
                _indicesDependency.add(TableIndex("index_Dependency_prerequisite_id", listOf("prerequisite_id")))
                val _infoDependency = TableSchema("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency)
                // A table absent from the file reads back with no columns, so it can never equal
                // the expected info.
                val _existingDependency = TableSchema.read(db, "Dependency")

                // The whole nested if/else chain is one expression returned here. Every inner
                // branch has no return of its own and yields its ValidationResult as the last
                // expression of its block, so adding statements after an inner if/else would
                // change the returned value.
                return if (_infoDependency != _existingDependency) {
                    // The message is the table name, the entity class in parentheses, then the
                    // expected and found descriptions on separate lines.
                    ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + _infoDependency + "\n Found:\n" + _existingDependency)
                } else {
                    // There are 25 entries, one per column of the CREATE statement. id is the only
                    // key column. input_merger_class_name, required_network_type and
                    // content_uri_triggers are marked nullable.
                    val _columnsWorkSpec = HashMap<String, TableColumn>(25)
                    _columnsWorkSpec.put("id", TableColumn(1, "id", "TEXT", null, true, 1))
                    _columnsWorkSpec.put("state", TableColumn(0, "state", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("worker_class_name", TableColumn(0, "worker_class_name", "TEXT", null, true, 1))
                    _columnsWorkSpec.put("input_merger_class_name", TableColumn(0, "input_merger_class_name", "TEXT", null, false, 1))
                    _columnsWorkSpec.put("input", TableColumn(0, "input", "BLOB", null, true, 1))
                    _columnsWorkSpec.put("output", TableColumn(0, "output", "BLOB", null, true, 1))
                    _columnsWorkSpec.put("initial_delay", TableColumn(0, "initial_delay", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("interval_duration", TableColumn(0, "interval_duration", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("flex_duration", TableColumn(0, "flex_duration", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("run_attempt_count", TableColumn(0, "run_attempt_count", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("backoff_policy", TableColumn(0, "backoff_policy", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("backoff_delay_duration", TableColumn(0, "backoff_delay_duration", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("period_start_time", TableColumn(0, "period_start_time", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("minimum_retention_duration", TableColumn(0, "minimum_retention_duration", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("schedule_requested_at", TableColumn(0, "schedule_requested_at", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("run_in_foreground", TableColumn(0, "run_in_foreground", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("out_of_quota_policy", TableColumn(0, "out_of_quota_policy", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("required_network_type", TableColumn(0, "required_network_type", "INTEGER", null, false, 1))
                    _columnsWorkSpec.put("requires_charging", TableColumn(0, "requires_charging", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("requires_device_idle", TableColumn(0, "requires_device_idle", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("requires_battery_not_low", TableColumn(0, "requires_battery_not_low", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("requires_storage_not_low", TableColumn(0, "requires_storage_not_low", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("trigger_content_update_delay", TableColumn(0, "trigger_content_update_delay", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("trigger_max_content_delay", TableColumn(0, "trigger_max_content_delay", "INTEGER", null, true, 1))
                    _columnsWorkSpec.put("content_uri_triggers", TableColumn(0, "content_uri_triggers", "BLOB", null, false, 1))
                    // WorkSpec expects an empty foreign-key set, so any foreign key found on the
                    // live table fails the check.
                    val _foreignKeysWorkSpec = HashSet<TableForeignKey>(0)
                    // The two expected indices are the single-column ones on schedule_requested_at
                    // and period_start_time.
                    val _indicesWorkSpec = HashSet<TableIndex>(2)
                    _indicesWorkSpec.add(TableIndex("index_WorkSpec_schedule_requested_at", listOf("schedule_requested_at")))
                    _indicesWorkSpec.add(TableIndex("index_WorkSpec_period_start_time", listOf("period_start_time")))
                    val _infoWorkSpec = TableSchema("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec)
                    val _existingWorkSpec = TableSchema.read(db, "WorkSpec")

                    // This point is reached only after Dependency matched. WorkSpec is the second
                    // table checked.
                    if (_infoWorkSpec != _existingWorkSpec) {
                        ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + _infoWorkSpec + "\n Found:\n" + _existingWorkSpec)
                    } else {
                        // tag and work_spec_id take key positions 1 and 2, in the same order as
                        // PRIMARY KEY(`tag`, `work_spec_id`).
                        val _columnsWorkTag = HashMap<String, TableColumn>(2)
                        _columnsWorkTag.put("tag", TableColumn(1, "tag", "TEXT", null, true, 1))
                        _columnsWorkTag.put("work_spec_id", TableColumn(2, "work_spec_id", "TEXT", null, true, 1))
                        val _foreignKeysWorkTag = HashSet<TableForeignKey>(1)
                        _foreignKeysWorkTag.add(TableForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
                        val _indicesWorkTag = HashSet<TableIndex>(1)
                        _indicesWorkTag.add(TableIndex("index_WorkTag_work_spec_id", listOf("work_spec_id")))
                        val _infoWorkTag = TableSchema("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag)
                        val _existingWorkTag = TableSchema.read(db, "WorkTag")

                        // A WorkTag mismatch returns here, and SystemIdInfo onward is never read.
                        if (_infoWorkTag != _existingWorkTag) {
                            ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + _infoWorkTag + "\n Found:\n" + _existingWorkTag)
                        } else {
                            // SystemIdInfo's key is work_spec_id alone, at position 1. It expects
                            // one foreign key and no declared index.
                            val _columnsSystemIdInfo = HashMap<String, TableColumn>(2)
                            _columnsSystemIdInfo.put("work_spec_id", TableColumn(1, "work_spec_id", "TEXT", null, true, 1))
                            _columnsSystemIdInfo.put("system_id", TableColumn(0, "system_id", "INTEGER", null, true, 1))
                            val _foreignKeysSystemIdInfo = HashSet<TableForeignKey>(1)
                            _foreignKeysSystemIdInfo.add(TableForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
                            val _indicesSystemIdInfo = HashSet<TableIndex>(0)
                            val _infoSystemIdInfo = TableSchema("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo)
                            val _existingSystemIdInfo = TableSchema.read(db, "SystemIdInfo")

                            if (_infoSystemIdInfo != _existingSystemIdInfo) {
                                ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + _infoSystemIdInfo + "\n Found:\n" + _existingSystemIdInfo)
                            } else {
                                // name takes key position 1 and work_spec_id position 2, matching
                                // WorkName's composite key.
                                val _columnsWorkName = HashMap<String, TableColumn>(2)
                                _columnsWorkName.put("name", TableColumn(1, "name", "TEXT", null, true, 1))
                                _columnsWorkName.put("work_spec_id", TableColumn(2, "work_spec_id", "TEXT", null, true, 1))
                                val _foreignKeysWorkName = HashSet<TableForeignKey>(1)
                                _foreignKeysWorkName.add(TableForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
                                val _indicesWorkName = HashSet<TableIndex>(1)
                                _indicesWorkName.add(TableIndex("index_WorkName_work_spec_id", listOf("work_spec_id")))
                                val _infoWorkName = TableSchema("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName)
                                val _existingWorkName = TableSchema.read(db, "WorkName")

                                if (_infoWorkName != _existingWorkName) {
                                    ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + _infoWorkName + "\n Found:\n" + _existingWorkName)
                                } else {
                                    // WorkProgress expects work_spec_id as the sole key, a
                                    // non-null progress blob, one cascading foreign key and no
                                    // index.
                                    val _columnsWorkProgress = HashMap<String, TableColumn>(2)
                                    _columnsWorkProgress.put("work_spec_id", TableColumn(1, "work_spec_id", "TEXT", null, true, 1))
                                    _columnsWorkProgress.put("progress", TableColumn(0, "progress", "BLOB", null, true, 1))
                                    val _foreignKeysWorkProgress = HashSet<TableForeignKey>(1)
                                    _foreignKeysWorkProgress.add(TableForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
                                    val _indicesWorkProgress = HashSet<TableIndex>(0)
                                    val _infoWorkProgress = TableSchema("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress)
                                    val _existingWorkProgress = TableSchema.read(db, "WorkProgress")

                                    if (_infoWorkProgress != _existingWorkProgress) {
                                        ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + _infoWorkProgress + "\n Found:\n" + _existingWorkProgress)
                                    } else {
                                        // Preference is the last work table checked. It expects no
                                        // foreign keys and no indices, and long_value is nullable.
                                        val _columnsPreference = HashMap<String, TableColumn>(2)
                                        _columnsPreference.put("key", TableColumn(1, "key", "TEXT", null, true, 1))
                                        _columnsPreference.put("long_value", TableColumn(0, "long_value", "INTEGER", null, false, 1))
                                        val _foreignKeysPreference = HashSet<TableForeignKey>(0)
                                        val _indicesPreference = HashSet<TableIndex>(0)
                                        val _infoPreference = TableSchema("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference)
                                        val _existingPreference = TableSchema.read(db, "Preference")

                                        if (_infoPreference != _existingPreference) {
                                            ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + _infoPreference + "\n Found:\n" + _existingPreference)
                                        } else {
                                            // Reached only when all seven work tables compared
                                            // equal.
                                            ValidationResult(true, null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // There are 15 song columns. id has key position 1 and playlistId position 2,
                // matching PRIMARY KEY(`id`, `playlistId`). folderPath is the only one marked
                // nullable.
                val _columnsSong = HashMap<String, TableColumn>(15)
                _columnsSong.put("id", TableColumn(1, "id", "INTEGER", null, true, 1))
                _columnsSong.put("name", TableColumn(0, "name", "TEXT", null, true, 1))
                _columnsSong.put("path", TableColumn(0, "path", "TEXT", null, true, 1))
                _columnsSong.put("mimeType", TableColumn(0, "mimeType", "TEXT", null, true, 1))
                _columnsSong.put("album", TableColumn(0, "album", "TEXT", null, true, 1))
                _columnsSong.put("artist", TableColumn(0, "artist", "TEXT", null, true, 1))
                _columnsSong.put("timestamp", TableColumn(0, "timestamp", "INTEGER", null, true, 1))
                _columnsSong.put("duration", TableColumn(0, "duration", "INTEGER", null, true, 1))
                _columnsSong.put("albumId", TableColumn(0, "albumId", "INTEGER", null, true, 1))
                _columnsSong.put("artistId", TableColumn(0, "artistId", "INTEGER", null, true, 1))
                _columnsSong.put("folderPath", TableColumn(0, "folderPath", "TEXT", null, false, 1))
                _columnsSong.put("playlistId", TableColumn(2, "playlistId", "INTEGER", null, true, 1))
                _columnsSong.put("listPlaylist", TableColumn(0, "listPlaylist", "TEXT", null, true, 1))
                _columnsSong.put("eqName", TableColumn(0, "eqName", "TEXT", null, true, 1))
                _columnsSong.put("isImportDevice", TableColumn(0, "isImportDevice", "INTEGER", null, true, 1))
                val _foreignKeysSong = HashSet<TableForeignKey>(0)
                val _indicesSong = HashSet<TableIndex>(0)
                val _infoSong = TableSchema("song", _columnsSong, _foreignKeysSong, _indicesSong)
                val _existingSong = TableSchema.read(db, "song")

                // As in the work branch, the ten app tables are checked in one returned if/else
                // expression. Each inner block yields its result as its last expression, and the
                // chain stops at the first table that differs.
                return if (_infoSong != _existingSong) {
                    ValidationResult(false, "song(com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity).\n Expected:\n" + _infoSong + "\n Found:\n" + _existingSong)
                } else {
                    // video expects nine columns with id as the only key column. isLike is the
                    // only nullable column.
                    val _columnsVideo = HashMap<String, TableColumn>(9)
                    _columnsVideo.put("id", TableColumn(1, "id", "INTEGER", null, true, 1))
                    _columnsVideo.put("name", TableColumn(0, "name", "TEXT", null, true, 1))
                    _columnsVideo.put("size", TableColumn(0, "size", "INTEGER", null, true, 1))
                    _columnsVideo.put("timestamp", TableColumn(0, "timestamp", "INTEGER", null, true, 1))
                    _columnsVideo.put("duration", TableColumn(0, "duration", "INTEGER", null, true, 1))
                    _columnsVideo.put("format", TableColumn(0, "format", "TEXT", null, true, 1))
                    _columnsVideo.put("resolution", TableColumn(0, "resolution", "TEXT", null, true, 1))
                    _columnsVideo.put("path", TableColumn(0, "path", "TEXT", null, true, 1))
                    _columnsVideo.put("isLike", TableColumn(0, "isLike", "INTEGER", null, false, 1))
                    val _foreignKeysVideo = HashSet<TableForeignKey>(0)
                    val _indicesVideo = HashSet<TableIndex>(0)
                    val _infoVideo = TableSchema("video", _columnsVideo, _foreignKeysVideo, _indicesVideo)
                    val _existingVideo = TableSchema.read(db, "video")

                    // video is checked only after song matched.
                    if (_infoVideo != _existingVideo) {
                        ValidationResult(false, "video(com.elmeza.volume.booter.equalizer.data.model.entity.VideoEntity).\n Expected:\n" + _infoVideo + "\n Found:\n" + _existingVideo)
                    } else {
                        // album expects seven columns, an id key and a nullable isLike.
                        val _columnsAlbum = HashMap<String, TableColumn>(7)
                        _columnsAlbum.put("id", TableColumn(1, "id", "INTEGER", null, true, 1))
                        _columnsAlbum.put("name", TableColumn(0, "name", "TEXT", null, true, 1))
                        _columnsAlbum.put("duration", TableColumn(0, "duration", "INTEGER", null, true, 1))
                        _columnsAlbum.put("amountSong", TableColumn(0, "amountSong", "INTEGER", null, true, 1))
                        _columnsAlbum.put("artist", TableColumn(0, "artist", "TEXT", null, true, 1))
                        _columnsAlbum.put("artistId", TableColumn(0, "artistId", "INTEGER", null, true, 1))
                        _columnsAlbum.put("isLike", TableColumn(0, "isLike", "INTEGER", null, false, 1))
                        val _foreignKeysAlbum = HashSet<TableForeignKey>(0)
                        val _indicesAlbum = HashSet<TableIndex>(0)
                        val _infoAlbum = TableSchema("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum)
                        val _existingAlbum = TableSchema.read(db, "album")

                        if (_infoAlbum != _existingAlbum) {
                            ValidationResult(false, "album(com.elmeza.volume.booter.equalizer.data.model.entity.AlbumEntity).\n Expected:\n" + _infoAlbum + "\n Found:\n" + _existingAlbum)
                        } else {
                            // artist expects eight columns. songOfArtistPath is non-null and
                            // isLike is the only nullable column.
                            val _columnsArtist = HashMap<String, TableColumn>(8)
                            _columnsArtist.put("id", TableColumn(1, "id", "INTEGER", null, true, 1))
                            _columnsArtist.put("name", TableColumn(0, "name", "TEXT", null, true, 1))
                            _columnsArtist.put("duration", TableColumn(0, "duration", "INTEGER", null, true, 1))
                            _columnsArtist.put("amountSong", TableColumn(0, "amountSong", "INTEGER", null, true, 1))
                            _columnsArtist.put("amountAlbum", TableColumn(0, "amountAlbum", "INTEGER", null, true, 1))
                            _columnsArtist.put("albumId", TableColumn(0, "albumId", "INTEGER", null, true, 1))
                            _columnsArtist.put("isLike", TableColumn(0, "isLike", "INTEGER", null, false, 1))
                            _columnsArtist.put("songOfArtistPath", TableColumn(0, "songOfArtistPath", "TEXT", null, true, 1))
                            val _foreignKeysArtist = HashSet<TableForeignKey>(0)
                            val _indicesArtist = HashSet<TableIndex>(0)
                            val _infoArtist = TableSchema("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist)
                            val _existingArtist = TableSchema.read(db, "artist")

                            if (_infoArtist != _existingArtist) {
                                ValidationResult(false, "artist(com.elmeza.volume.booter.equalizer.data.model.entity.ArtistEntity).\n Expected:\n" + _infoArtist + "\n Found:\n" + _existingArtist)
                            } else {
                                // folder's key is the text column path at position 1.
                                val _columnsFolder = HashMap<String, TableColumn>(3)
                                _columnsFolder.put("path", TableColumn(1, "path", "TEXT", null, true, 1))
                                _columnsFolder.put("amountSong", TableColumn(0, "amountSong", "INTEGER", null, true, 1))
                                _columnsFolder.put("isLike", TableColumn(0, "isLike", "INTEGER", null, false, 1))
                                val _foreignKeysFolder = HashSet<TableForeignKey>(0)
                                val _indicesFolder = HashSet<TableIndex>(0)
                                val _infoFolder = TableSchema("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder)
                                val _existingFolder = TableSchema.read(db, "folder")

                                if (_infoFolder != _existingFolder) {
                                    ValidationResult(false, "folder(com.elmeza.volume.booter.equalizer.data.model.entity.FolderEntity).\n Expected:\n" + _infoFolder + "\n Found:\n" + _existingFolder)
                                } else {
                                    // search expects searchRecent as its text key and a non-null
                                    // timestamp.
                                    val _columnsSearch = HashMap<String, TableColumn>(2)
                                    _columnsSearch.put("searchRecent", TableColumn(1, "searchRecent", "TEXT", null, true, 1))
                                    _columnsSearch.put("timestamp", TableColumn(0, "timestamp", "INTEGER", null, true, 1))
                                    val _foreignKeysSearch = HashSet<TableForeignKey>(0)
                                    val _indicesSearch = HashSet<TableIndex>(0)
                                    val _infoSearch = TableSchema("search", _columnsSearch, _foreignKeysSearch, _indicesSearch)
                                    val _existingSearch = TableSchema.read(db, "search")

                                    if (_infoSearch != _existingSearch) {
                                        ValidationResult(false, "search(com.elmeza.volume.booter.equalizer.data.model.entity.SearchEntity).\n Expected:\n" + _infoSearch + "\n Found:\n" + _existingSearch)
                                    } else {
                                        // equalizer expects eleven non-null columns with id as the
                                        // key. Nothing here records AUTOINCREMENT.
                                        val _columnsEqualizer = HashMap<String, TableColumn>(11)
                                        _columnsEqualizer.put("id", TableColumn(1, "id", "INTEGER", null, true, 1))
                                        _columnsEqualizer.put("thumbId", TableColumn(0, "thumbId", "INTEGER", null, true, 1))
                                        _columnsEqualizer.put("name", TableColumn(0, "name", "TEXT", null, true, 1))
                                        _columnsEqualizer.put("eq1", TableColumn(0, "eq1", "INTEGER", null, true, 1))
                                        _columnsEqualizer.put("eq2", TableColumn(0, "eq2", "INTEGER", null, true, 1))
                                        _columnsEqualizer.put("eq3", TableColumn(0, "eq3", "INTEGER", null, true, 1))
                                        _columnsEqualizer.put("eq4", TableColumn(0, "eq4", "INTEGER", null, true, 1))
                                        _columnsEqualizer.put("eq5", TableColumn(0, "eq5", "INTEGER", null, true, 1))
                                        _columnsEqualizer.put("bass", TableColumn(0, "bass", "INTEGER", null, true, 1))
                                        _columnsEqualizer.put("virtualizer", TableColumn(0, "virtualizer", "INTEGER", null, true, 1))
                                        _columnsEqualizer.put("isVip", TableColumn(0, "isVip", "INTEGER", null, true, 1))
                                        val _foreignKeysEqualizer = HashSet<TableForeignKey>(0)
                                        val _indicesEqualizer = HashSet<TableIndex>(0)
                                        val _infoEqualizer = TableSchema("equalizer", _columnsEqualizer, _foreignKeysEqualizer, _indicesEqualizer)
                                        val _existingEqualizer = TableSchema.read(db, "equalizer")

                                        if (_infoEqualizer != _existingEqualizer) {
                                            ValidationResult(false, "equalizer(com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer).\n Expected:\n" + _infoEqualizer + "\n Found:\n" + _existingEqualizer)
                                        } else {
                                            // playlist expects four columns, with isLike the only
                                            // nullable one.
                                            val _columnsPlaylist = HashMap<String, TableColumn>(4)
                                            _columnsPlaylist.put("id", TableColumn(1, "id", "INTEGER", null, true, 1))
                                            _columnsPlaylist.put("name", TableColumn(0, "name", "TEXT", null, true, 1))
                                            _columnsPlaylist.put("amountSong", TableColumn(0, "amountSong", "INTEGER", null, true, 1))
                                            _columnsPlaylist.put("isLike", TableColumn(0, "isLike", "INTEGER", null, false, 1))
                                            val _foreignKeysPlaylist = HashSet<TableForeignKey>(0)
                                            val _indicesPlaylist = HashSet<TableIndex>(1)
                                            // This index entry passes an orders list and unique =
                                            // true, matching CREATE UNIQUE INDEX on name.
                                            _indicesPlaylist.add(TableIndex("index_playlist_name", listOf("name"), listOf("ASC"), true))
                                            val _infoPlaylist = TableSchema("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist)
                                            val _existingPlaylist = TableSchema.read(db, "playlist")

                                            if (_infoPlaylist != _existingPlaylist) {
                                                ValidationResult(false, "playlist(com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity).\n Expected:\n" + _infoPlaylist + "\n Found:\n" + _existingPlaylist)
                                            } else {
                                                // history puts id at key position 1 and category at
                                                // position 2, matching PRIMARY KEY(`id`,
                                                // `category`).
                                                val _columnsHistory = HashMap<String, TableColumn>(4)
                                                _columnsHistory.put("id", TableColumn(1, "id", "INTEGER", null, true, 1))
                                                _columnsHistory.put("name", TableColumn(0, "name", "TEXT", null, true, 1))
                                                _columnsHistory.put("detail", TableColumn(0, "detail", "TEXT", null, true, 1))
                                                _columnsHistory.put("category", TableColumn(2, "category", "TEXT", null, true, 1))
                                                val _foreignKeysHistory = HashSet<TableForeignKey>(0)
                                                val _indicesHistory = HashSet<TableIndex>(0)
                                                val _infoHistory = TableSchema("history", _columnsHistory, _foreignKeysHistory, _indicesHistory)
                                                val _existingHistory = TableSchema.read(db, "history")

                                                if (_infoHistory != _existingHistory) {
                                                    ValidationResult(false, "history(com.elmeza.volume.booter.equalizer.data.model.entity.History).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory)
                                                } else {
                                                    // tbl_widget expects ten columns. typeShowLayout,
                                                    // sizeWidget and equalizer are nullable.
                                                    val _columnsTblWidget = HashMap<String, TableColumn>(10)
                                                    _columnsTblWidget.put("id", TableColumn(1, "id", "INTEGER", null, true, 1))
                                                    _columnsTblWidget.put("idWidget", TableColumn(0, "idWidget", "INTEGER", null, true, 1))
                                                    _columnsTblWidget.put("name", TableColumn(0, "name", "TEXT", null, true, 1))
                                                    _columnsTblWidget.put("typeShowLayout", TableColumn(0, "typeShowLayout", "TEXT", null, false, 1))
                                                    _columnsTblWidget.put("widgetBG", TableColumn(0, "widgetBG", "INTEGER", null, true, 1))
                                                    _columnsTblWidget.put("widget2x2", TableColumn(0, "widget2x2", "INTEGER", null, true, 1))
                                                    _columnsTblWidget.put("widget4x2", TableColumn(0, "widget4x2", "INTEGER", null, true, 1))
                                                    _columnsTblWidget.put("widget4x4", TableColumn(0, "widget4x4", "INTEGER", null, true, 1))
                                                    _columnsTblWidget.put("sizeWidget", TableColumn(0, "sizeWidget", "TEXT", null, false, 1))
                                                    _columnsTblWidget.put("equalizer", TableColumn(0, "equalizer", "TEXT", null, false, 1))
                                                    val _foreignKeysTblWidget = HashSet<TableForeignKey>(0)
                                                    val _indicesTblWidget = HashSet<TableIndex>(0)
                                                    val _infoTblWidget = TableSchema("tbl_widget", _columnsTblWidget, _foreignKeysTblWidget, _indicesTblWidget)
                                                    val _existingTblWidget = TableSchema.read(db, "tbl_widget")

                                                    // tbl_widget is the last app table checked. A
                                                    // mismatch here means the nine tables before it
                                                    // already matched.
                                                    if (_infoTblWidget != _existingTblWidget) {
                                                        ValidationResult(false, "tbl_widget(com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem).\n Expected:\n" + _infoTblWidget + "\n Found:\n" + _existingTblWidget)
                                                    } else {
                                                        // Reached only when all ten app tables compared
                                                        // equal.
                                                        ValidationResult(true, null)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
