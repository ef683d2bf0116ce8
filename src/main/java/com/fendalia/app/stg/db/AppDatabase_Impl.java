/*
 * Builds the SQLite side of AppDatabase through Room. createOpenHelper supplies a RoomOpenHelper
 * delegate that creates, drops, opens and validates the single RecyclerBin table.
 * createInvalidationTracker registers that table for change notifications, and getRecycleBinDao
 * lazily creates one DAO per database instance. The identity hash stored in room_master_table and
 * passed to RoomOpenHelper lets Room check that an existing file was made with this schema.
 * dropAllTables serves the destructive fallback that AppDatabase enables.
 */
package com.fendalia.app.stg.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fendalia.app.stg.db.dao.RecyclerBinDao;
import com.mellenex.support.RecycleBinDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of AppDatabase in the form Room 2.6.1's compiler gives it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so that the unlocked read in getRecycleBinDao sees a DAO that another thread built
    // completely.
    private volatile RecycleBinDao _recycleBinDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate(1) carries the schema version, which has to agree with the version in
        // AppDatabase's @Database annotation.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Column names, types and NOT NULL flags here must match what onValidateSchema
                // expects, or validation fails on the next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RecyclerBin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originPath` TEXT, `recycleBinPath` TEXT, `originName` TEXT, `deleteTime` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 keeps a single identity row, since INSERT OR REPLACE overwrites
                // it instead of adding another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1d2a0e4b5f63a8d9e1f0b2c3a4d5e6')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only the data table is dropped. Registered callbacks are told afterwards so they
                // can react to the lost rows.
                db.execSQL("DROP TABLE IF EXISTS `RecyclerBin`");
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised and before the
                // callbacks run, because both use it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Drops any FTS content-sync triggers Room keeps before a migration starts.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Capacity 7 matches the seven columns. Only id gets primary-key position 1, which
                // marks it as the sole key column.
                final HashMap<String, TableInfo.Column> _columnsRecyclerBin = new HashMap<String, TableInfo.Column>(7);
                _columnsRecyclerBin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecyclerBin.put("originPath", new TableInfo.Column("originPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecyclerBin.put("recycleBinPath", new TableInfo.Column("recycleBinPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecyclerBin.put("originName", new TableInfo.Column("originName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecyclerBin.put("deleteTime", new TableInfo.Column("deleteTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecyclerBin.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecyclerBin.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecyclerBin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecyclerBin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecyclerBin = new TableInfo("RecyclerBin", _columnsRecyclerBin, _foreignKeysRecyclerBin, _indicesRecyclerBin);
                // Reads the live table's schema. A missing table or any differing column makes
                // equals false, and the message then shows both the expected and the found schema.
                final TableInfo _existingRecyclerBin = TableInfo.read(db, "RecyclerBin");
                if (!_infoRecyclerBin.equals(_existingRecyclerBin)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecyclerBin(com.mellenex.support.RecycleBinEntity).\n"
                            + " Expected:\n" + _infoRecyclerBin + "\n"
                            + " Found:\n" + _existingRecyclerBin);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7c1d2a0e4b5f63a8d9e1f0b2c3a4d5e6", "4a0f9b6e2d1c8e7f3a5b9c0d1e2f3a4b");
        // The name comes from AppDatabase.getDatabase, so it may be a full external path or the
        // plain private name.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only RecyclerBin is observed, and no FTS shadow tables or views need mapping.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecyclerBin");
    }

    @Override
    public void clearAllTables() {
        // The rows are deleted inside a transaction. A FULL checkpoint then flushes the WAL, and
        // VACUUM, which SQLite refuses inside a transaction, runs only when none is open.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RecyclerBin`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO interface to the converter classes its implementation declares, so Room can
        // check that they were supplied.
        _typeConvertersMap.put(RecycleBinDao.class, RecyclerBinDao.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations, so schema changes rely on the destructive fallback set in
        // AppDatabase.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public RecycleBinDao getRecycleBinDao() {
        // Double-checked locking: the first caller builds the DAO under this database's monitor,
        // and later callers return the cached one without locking.
        if (_recycleBinDao != null) {
            return _recycleBinDao;
        } else {
            synchronized (this) {
                if (_recycleBinDao == null) {
                    _recycleBinDao = new RecyclerBinDao(this);
                }
                return _recycleBinDao;
            }
        }
    }
}
