/*
 * Starts the periodic daily-report check on a timer thread.
 */
package com.fendalia.app.tool;

import java.util.Timer;

public class ReportScheduler {
    public static void start() {
        // The first run is 5 seconds after the call, then every 300000 ms (5 minutes), and each
        // call adds its own Timer.
        new Timer().schedule(new DailyReportTask(), 5000L, 300000L);
    }
}
