/*
 * Handles a tap on one notification row. It logs the click, removes the row from the registry list
 * and the adapter, then tries to open what the notification pointed to. First it sends the
 * notification's PendingIntent. If that intent was cancelled, it gets the wrapped Intent by
 * reflection and starts it; if that also fails, it launches the posting app's launcher activity.
 * Each path that starts something sets returnFromSettings on the activity. Afterwards a
 * clear-changed broadcast goes out, and the empty state shows once no rows remain.
 */
package com.fendalia.app.fc.worker;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.BindingViewHolder;
import com.mellenex.support.NotificationListAdapter;
import com.mellenex.support.NotificationRegistry;
import com.fendalia.app.base.BaseBindingAdapter;
import com.fendalia.app.fc.service.NotificationServiceListener;
import com.fendalia.app.ntf.NotificationInfo;

import java.lang.reflect.Method;
import java.util.List;

class NotificationItemClickListener implements BaseBindingAdapter.OnItemClickListener {
    public final NotificationCleanPresenter presenter;

    public NotificationItemClickListener(NotificationCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(BindingViewHolder itemViewHolder, int i, Object item) {
        NotificationCleanPresenter presenter = this.presenter;
        AnalyticsManager.getInstance().logEventWithParams("notification_clean", "notification_message_click", new String[]{presenter.activity.fromPage, AnalyticsReporter.nameOf(presenter.activity.resultFuncCode)});
        // Position i is removed from both the registry's sorted list and the adapter's items, so
        // the two must share the adapter's order.
        NotificationRegistry.getInstance().getSortedItems().remove(i);
        NotificationListAdapter listAdapter = presenter.adapter;
        listAdapter.notifyItemRemoved(i);
        listAdapter.items.remove(i);
        // Items are cast to NotificationInfo, so any other type in the list throws here.
        NotificationInfo info = (NotificationInfo) item;

        PendingIntent pendingIntent = info.contentIntent;
        String pendingIntentName = info.packageName;
        boolean result = false;
        try {
            // A null content intent sends nothing but still sets returnFromSettings.
            if (pendingIntent != null) {
                pendingIntent.send();
            }
            presenter.activity.returnFromSettings = true;
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
            Intent intent = null;
            final Class<?> cls = pendingIntent.getClass();
            Object obj = null;
            try {
                // PendingIntent.getIntent() is hidden, so it is reached through reflection
                final Method getIntent = cls.getDeclaredMethod("getIntent");
                getIntent.setAccessible(true);
                obj = getIntent.invoke(pendingIntent);
            } catch (NoSuchMethodException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // A null result from a failed lookup, or anything that is not an Intent, skips this
            // path.
            final Intent finalIntent = (obj instanceof Intent) ? ((Intent) obj) : null;
            if (finalIntent != null) {
                try {
                    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which the platform requires
                    // when starting an activity from a non-activity context such as the
                    // application context.
                    finalIntent.addFlags(0x10000000);
                    AppContextHolder.appContext.startActivity(finalIntent);
                    presenter.activity.returnFromSettings = true;
                    result = true;
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            if (!result) {
                // Fall back to the launcher activity of the notifying app
                final PackageManager packageManager = presenter.activity.getApplicationContext().getPackageManager();
                PackageInfo packageInfo = null;
                try {
                    // The lookup uses the notification's package name; an unknown name leaves
                    // packageInfo null, so no intent is built.
                    packageInfo = packageManager.getPackageInfo(pendingIntentName, 0);
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                if (packageInfo != null) {
                    final Intent resolveIntent = new Intent("android.intent.action.MAIN", (Uri) null);
                    resolveIntent.addCategory("android.intent.category.LAUNCHER");
                    resolveIntent.setPackage(packageInfo.packageName);
                    List<ResolveInfo> queryIntentActivities;
                    try {
                        // Any launcher activity of that package matches, and the first result is
                        // used.
                        queryIntentActivities = packageManager.queryIntentActivities(resolveIntent, 0);
                    } catch (Exception e5) {
                        queryIntentActivities = null;
                        e5.printStackTrace();
                    }
                    if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                        ResolveInfo resolveInfo = queryIntentActivities.get(0);
                        if (resolveInfo != null) {
                            final String packageName = resolveInfo.activityInfo.packageName;
                            final String name = resolveInfo.activityInfo.name;
                            // An explicit component is set, so exactly that launcher activity
                            // opens.
                            intent = new Intent("android.intent.action.MAIN");
                            intent.addFlags(0x10000000);
                            intent.addCategory("android.intent.category.LAUNCHER");
                            final ComponentName setClassName = new ComponentName(packageName, name);
                            intent.setComponent(setClassName);
                        }
                    }
                }
                // intent is built only in the launcher branch, so it stays null when no launchable
                // activity was found.
                if (intent != null) {
                    intent.addFlags(0x10000000);
                    try {
                        intent.addFlags(0x10000000);
                        AppContextHolder.appContext.startActivity(intent);
                        presenter.activity.returnFromSettings = true;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
        NotificationServiceListener.sendClearChangedBroadcast();
        // Checked after every path, including a failed launch, so removing the last row shows the
        // empty state.
        if (listAdapter.getItemCount() <= 0) {
            presenter.activity.showEmptyState();
        }
    }
}
