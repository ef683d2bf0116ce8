/*
 * Room generates the SQL for these abstract methods from their annotations.
 */
package com.mellenex.support;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;

/** Room DAO of the recycle bin; RecyclerBinDao is its implementation. */
@Dao
public abstract class RecycleBinDao {
    /**
     * With REPLACE, an entity whose id already exists overwrites that row; the returned long is
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(RecycleBinEntity entity);

    /**
     * Matches by primary key and returns how many rows were removed, 0 when none matched.
     */
    @Delete
    public abstract int delete(RecycleBinEntity entity);

    /**
     * Most recent deletions come first.
     */
    @Query("SELECT * from recyclerbin order by deleteTime desc")
    public abstract ArrayList<RecycleBinEntity> getAll();
}
