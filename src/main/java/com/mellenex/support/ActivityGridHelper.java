/*
 * Pairs an activity with a fixed table of nine integers, both held in final fields.
 */
package com.mellenex.support;

import android.app.Activity;

public class ActivityGridHelper {
    public final Activity activity;
    public final int[] gridValues = {1, 11, 14, 5, 10, 15, 8, 7, 9};

    public ActivityGridHelper(Activity activity) {
        this.activity = activity;
    }
}
