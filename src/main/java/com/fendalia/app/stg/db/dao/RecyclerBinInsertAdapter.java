/*
 * Writes one recycle-bin entity as an upsert, binding all seven fields in column order. Null
 * strings are bound as SQL NULL.
 */
package com.fendalia.app.stg.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mellenex.support.RecycleBinEntity;
import com.fendalia.app.stg.db.AppDatabase;

class RecyclerBinInsertAdapter extends EntityInsertionAdapter {
    public RecyclerBinInsertAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, which lets the database pick a key when the column
        // generates one. OR REPLACE removes a row whose key clashes, such as the same id, and
        // writes the new one in its place.
        return "INSERT OR REPLACE INTO `RecyclerBin` (`id`,`originPath`,`recycleBinPath`,`originName`,`deleteTime`,`isSelected`,`fileSize`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        RecycleBinEntity recycleBinEntity = (RecycleBinEntity) obj;
        // Placeholder indexes start at 1 and must follow the column list in createQuery: id,
        // originPath, recycleBinPath, originName, deleteTime, isSelected, fileSize.
        supportSQLiteStatement.bindLong(1, recycleBinEntity.id);
        if (recycleBinEntity.originPath == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, recycleBinEntity.originPath);
        }
        if (recycleBinEntity.recycleBinPath == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, recycleBinEntity.recycleBinPath);
        }
        if (recycleBinEntity.originName == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, recycleBinEntity.originName);
        }
        supportSQLiteStatement.bindLong(5, recycleBinEntity.deleteTime);
        // The boolean is stored as 1 or 0, matching the nonzero check used when rows are read
        // back.
        supportSQLiteStatement.bindLong(6, recycleBinEntity.isSelected ? 1 : 0);
        supportSQLiteStatement.bindLong(7, recycleBinEntity.fileSize);
    }
}
