package com.fendalia.app.stg.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fendalia.app.fc.mgr.RecycleBinManager;
import com.mellenex.support.RecycleBinDao;
import com.mellenex.support.RecycleBinEntity;

/**
 * The app's Room database (file "recycle_db"), holding the photo recycle bin. Its implementation
 * is AppDatabase_Impl.
 */
@Database(entities = {RecycleBinEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final String DB_NAME = "recycle_db";
    private static volatile AppDatabase instance;

    public abstract RecycleBinDao getRecycleBinDao();

    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Kept with the recycled photos on external storage when that folder can be
                    // made, so the bin's entries live as long as its files; else app-private.
                    String name = RecycleBinManager.getRecycleDbPath();
                    java.io.File parent = new java.io.File(name).getParentFile();
                    if (parent == null || !(parent.isDirectory() || parent.mkdirs()) || !parent.canWrite()) {
                        name = DB_NAME;
                    }
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, name)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    /** For tests: forgets the shared instance (closing it). */
    public static synchronized void reset() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }
}
