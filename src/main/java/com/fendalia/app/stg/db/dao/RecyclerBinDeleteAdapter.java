/*
 * Deletes one recycle-bin row matched only by its id, ignoring every other field of the entity.
 */
package com.fendalia.app.stg.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mellenex.support.RecycleBinEntity;
import com.fendalia.app.stg.db.AppDatabase;

class RecyclerBinDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public RecyclerBinDeleteAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Binds the id to the single placeholder. An id with no matching row deletes nothing.
        supportSQLiteStatement.bindLong(1, ((RecycleBinEntity) obj).id);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `RecyclerBin` WHERE `id` = ?";
    }
}
