// Stand-in for Open Measurement SDK internal com.iab.omid.library.vungle.utils.a: only the members that com.mellenex.support.SdkInitializer and com.mellenex.support.ViewVisibilityTracker names, in branches no job runs.
package com.iab.omid.library.vungle.utils;

import android.view.WindowManager;

import com.mellenex.support.DeviceStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
    public static float c = 1.0f;
    public static WindowManager a_4;

    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject rect = new JSONObject();
        try {
            rect.put("x", x);
            rect.put("y", y);
            rect.put("width", width);
            rect.put("height", height);
        } catch (JSONException ignored) {
        }
        return rect;
    }

    public static void b(JSONObject data, DeviceStatus status) {
    }
}
