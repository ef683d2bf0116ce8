/*
 * Static helpers for the Android view-inspection PropertyMapper. Each one registers one
 * LinearLayout property by name and attribute ID and returns the integer ID the mapper assigns,
 * which is the ID a PropertyReader later receives that property's value under, so mapping must
 * come before reading. Two further wrappers clear a WebView's render-process client and bind a
 * service with an Executor. These framework methods exist from API level 29.
 */
package com.mellenex.support;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.inspector.PropertyMapper;
import android.webkit.WebView;

import java.util.concurrent.Executor;
import java.util.function.IntFunction;

public final class LinearLayoutPropertyMapKt {
    public static int mapGravity(PropertyMapper propertyMapper) {
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }

    /**
     * Unlike gravity and weightSum, the attribute ID here comes from the caller, not from an
     * android.R.attr constant; mapDivider and mapDividerPadding work the same way.
     */
    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapBoolean("measureWithLargestChild", n);
    }

    public static int mapWeightSum(PropertyMapper propertyMapper) {
        return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapDivider(PropertyMapper propertyMapper, int n) {

        return propertyMapper.mapObject("divider", n);
    }

    /**
     * intFunction turns the raw flag value into the set of flag names the inspector shows.
     */
    public static int mapShowDividers(PropertyMapper propertyMapper, int n, IntFunction intFunction) {
        return propertyMapper.mapIntFlag("showDividers", n, intFunction);
    }

    /**
     * intFunction maps each orientation value to its display name.
     */
    public static int mapOrientation(PropertyMapper propertyMapper, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    public static void clearRenderProcessClient(WebView webView) {
        // Passing null removes any render-process client set earlier on this WebView.
        webView.setWebViewRenderProcessClient(null);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection serviceConnection, int n, Executor executor) {
        // Reorders the arguments into the framework's (intent, flags, executor, connection) form.
        // n carries the bind flags, and the return value is bindService's own result.
        return context.bindService(intent, n, executor, serviceConnection);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper propertyMapper) {

        return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapDividerPadding(PropertyMapper propertyMapper, int n) {

        return propertyMapper.mapInt("dividerPadding", n);
    }
}
