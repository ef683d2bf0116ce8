package com.mellenex.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fendalia.lib.log.Logger;

/**
 * Opens an app's store page: the Play Store app when installed, otherwise the store web page.
 */
public final class PlayStoreUtils {

    private PlayStoreUtils() {
    }

    /** from is a label for the log (who asked for the page). */
    public static void openAppPage(Context context, String packageName, String from) {
        Logger.debugJoined("PlayStoreUtils", "open store page of " + packageName + " from " + from);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (AttributionUtils.isPackageInstalled("com.android.vending")) {
            market.setPackage("com.android.vending");
        }
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                Logger.debugJoined("PlayStoreUtils", "no app can open the store page");
            }
        }
    }
}
