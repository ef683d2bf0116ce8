// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.utils.l: only the members that com.mellenex.support.DeferredAction and com.mellenex.support.ImageLoadAction name, in branches no job runs.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class l {
    public static void b(ImageView view, Bitmap bitmap) {
    }

    public static void e(android.net.Uri uri, ImageView imageView) {
    }

    public static void d(android.net.Uri uri, ImageView imageView) {
    }
}
