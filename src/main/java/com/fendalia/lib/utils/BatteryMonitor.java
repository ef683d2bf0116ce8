/*
 * Holds a filter for battery-change broadcasts and a receiver that stores the latest such intent.
 */
package com.fendalia.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryMonitor {

    public static final IntentFilter batteryFilter;
    public static final BroadcastReceiver batteryReceiver;
    /**
     * Null until batteryReceiver, registered with batteryFilter, has received a broadcast.
     */
    public static Intent batteryIntent;

    static {
        batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                batteryIntent = intent;
            }
        };
    }

}
