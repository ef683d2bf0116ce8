package com.mellenex.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Loads an installed app's launcher icon as a bitmap. When the package is missing the shared
 * placeholder bitmap is returned, which callers can compare against getPlaceholder().
 */
public final class IconLoader {

    private static Bitmap placeholder;

    private IconLoader() {
    }

    public static synchronized Bitmap getPlaceholder() {
        if (placeholder == null) {
            placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return placeholder;
    }

    /** The icon at its own size. */
    public static Bitmap loadIcon(String packageName) {
        return loadIcon(packageName, 0f);
    }

    /** The icon scaled to sizeDp square; 0 keeps the drawable's own size. */
    public static Bitmap loadIcon(String packageName, float sizeDp) {
        Context context = AppContextHolder.appContext;
        if (context == null || packageName == null) {
            return getPlaceholder();
        }
        try {
            Drawable drawable = context.getPackageManager().getApplicationIcon(packageName);
            int size = sizeDp > 0 ? (int) (sizeDp * context.getResources().getDisplayMetrics().density + 0.5f) : 0;
            if (drawable instanceof BitmapDrawable && size == 0) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int width = size > 0 ? size : Math.max(1, drawable.getIntrinsicWidth());
            int height = size > 0 ? size : Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return getPlaceholder();
        }
    }
}
