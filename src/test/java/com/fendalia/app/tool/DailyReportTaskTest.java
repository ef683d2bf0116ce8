package com.fendalia.app.tool;

import com.mellenex.support.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DailyReportTaskTest {

    @Test
    public void reportsOncePerDay() {
        // A device always has its primary external storage; the storage check reads it.
        ShadowEnvironment.addExternalDir("sdcard");
        Prefs.putLong("sp_report_daily_notify_succ_timestamp", 0L, null);
        long before = System.currentTimeMillis();
        new DailyReportTask().run();
        long stamp = Prefs.getLong("sp_report_daily_notify_succ_timestamp", 0L, null);
        assertTrue(stamp >= before);

        // A second run the same day reports nothing and keeps the stamp.
        new DailyReportTask().run();
        assertEquals(stamp, Prefs.getLong("sp_report_daily_notify_succ_timestamp", 0L, null));
    }
}
