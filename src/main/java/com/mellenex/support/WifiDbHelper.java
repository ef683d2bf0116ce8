/*
 * Opens the clean_db SQLite database at schema version 2, with a connected_wifi_db table of
 * autoincrement ids and SSID text.
 */
package com.mellenex.support;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WifiDbHelper extends SQLiteOpenHelper {

    public WifiDbHelper(Application context) {
        super(context, "clean_db", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String createTableSQL = "CREATE TABLE IF NOT EXISTS connected_wifi_db("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "ssid TEXT)";
        db.execSQL(createTableSQL);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF NOT EXISTS keeps both this statement and the onCreate call below from failing on an
        // existing table. Upgrading from version 1 therefore creates the table once and keeps any
        // rows already present.
        if (newVersion == 2) {
            String createTableSQL = "CREATE TABLE IF NOT EXISTS connected_wifi_db("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "ssid TEXT)";
            db.execSQL(createTableSQL);
        }
        onCreate(db);
    }
}
