// Stand-in for Open Measurement SDK internal com.iab.omid.library.mmadbridge.utils.a: only the members that com.mellenex.support.ViewTreeTraverser and com.mellenex.support.AdSdkInitializer name, in branches no job runs.
package com.iab.omid.library.mmadbridge.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
    public static float c = 1.0f;
    public static android.view.WindowManager a_4;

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
}
