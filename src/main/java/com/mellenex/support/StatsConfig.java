package com.mellenex.support;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Settings of the photo SDK's statistics: mode is the SharedPreferences mode its files are opened
 * with, and loadLogRecords reads the saved error log, one JSON record per line.
 */
public class StatsConfig {
    public static int mode = 4;

    public static ArrayList loadLogRecords(Context context) {
        ArrayList<String> records = new ArrayList<>();
        File f = new File(context.getFilesDir(), "o_c_q_d_l_g_pic");
        if (!f.isFile()) {
            return records;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(f));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    records.add(line);
                }
            }
        } catch (Exception ignored) {
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return records;
    }
}
