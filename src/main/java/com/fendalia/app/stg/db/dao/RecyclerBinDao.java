/*
 * Reads and writes the recycle-bin table. insert and delete each run in their own write
 * transaction, using statement adapters that bind entity fields to SQL. getAll reads every row,
 * newest deleteTime first, into RecycleBinEntity objects. The adapters and the query path share
 * one database reference, and each public method first asserts it is not inside a suspending
 * transaction.
 */
package com.fendalia.app.stg.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mellenex.support.RecycleBinDao;
import com.mellenex.support.RecycleBinEntity;
import com.fendalia.app.stg.db.AppDatabase;

import java.util.ArrayList;

public final class RecyclerBinDao extends RecycleBinDao {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<RecycleBinEntity> deleteAdapter;
    public final EntityInsertionAdapter<RecycleBinEntity> insertAdapter;

    /**
     * Both adapters are built on the same database, so their statements run against the connection
     * this DAO uses.
     */
    public RecyclerBinDao(AppDatabase __db) {
        this.database = __db;
        this.insertAdapter = new RecyclerBinInsertAdapter(__db);
        this.deleteAdapter = new RecyclerBinDeleteAdapter(__db);
    }

    /**
     * Returns an empty list because every column maps directly to a number, a boolean or a string,
     * so no type converters are needed.
     */
    public static java.util.List<Class<?>> getRequiredConverters() {
        return java.util.Collections.emptyList();
    }

    @Override // com.mellenex.support.RecycleBinDao
    public final long insert(final RecycleBinEntity recycleBinEntity) {
        // Room throws here if the call comes from inside a suspending (coroutine) transaction,
        // where a blocking transaction would be unsafe.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id SQLite reports for the inserted row, including a key the database
            // assigned when the entity's id was 0.
            long insertedId = this.insertAdapter.insertAndReturnId(recycleBinEntity);
            this.database.setTransactionSuccessful();
            return insertedId;
        } finally {
            // If setTransactionSuccessful was not reached because the adapter threw, ending the
            // transaction rolls it back, so no partial write remains.
            this.database.endTransaction();
        }
    }

    @Override // com.mellenex.support.RecycleBinDao
    public final int delete(final RecycleBinEntity recycleBinEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns how many rows the DELETE removed, so the result is 0 when no row has
            // the entity's id.
            int deleted = this.deleteAdapter.handle(recycleBinEntity) + 0;
            this.database.setTransactionSuccessful();
            return deleted;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.mellenex.support.RecycleBinDao
    public final ArrayList getAll() {
        // The acquired query takes no arguments and comes from Room's pool, so it must be released
        // in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from recyclerbin order by deleteTime desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Each lookup throws if the column is absent, so a schema mismatch fails before any
            // row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "originPath");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "recycleBinPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "originName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "deleteTime");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isSelected");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "fileSize");
            // The list is presized to the cursor's row count, and rows keep the query's descending
            // deleteTime order.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                RecycleBinEntity recycleBinEntity = new RecycleBinEntity();
                recycleBinEntity.id = query.getInt(columnIndexOrThrow);
                // A NULL text column stays null on the entity instead of becoming an empty string.
                recycleBinEntity.originPath = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                recycleBinEntity.recycleBinPath = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                recycleBinEntity.originName = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                recycleBinEntity.deleteTime = query.getLong(columnIndexOrThrow5);
                // The flag is stored as an integer, and any nonzero value reads back as true.
                recycleBinEntity.isSelected = query.getInt(columnIndexOrThrow6) != 0;
                recycleBinEntity.fileSize = query.getLong(columnIndexOrThrow7);
                arrayList.add(recycleBinEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query object goes back to the pool.
            query.close();
            acquire.release();
        }
    }
}
