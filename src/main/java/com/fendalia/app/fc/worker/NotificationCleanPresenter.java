/*
 * Drives the notification cleaning screen. It lists the notifications held by NotificationRegistry
 * and keeps the list in step through a local broadcast receiver. On clean, it plays an animation,
 * empties both the list and the registry, and reports the number removed. The constructor does its
 * set-up only while the presenter is active, so the receiver and adapter may stay null, and
 * onDestroy unregisters the receiver only if it was created. Row taps and the clean-all button
 * arrive through NotificationItemClickListener and CleanAllClickListener, which use the adapter
 * field.
 */
package com.fendalia.app.fc.worker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ludashi.clean.R;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.NotificationCleanBinding;
import com.mellenex.support.NotificationClearReceiver;
import com.mellenex.support.NotificationListAdapter;
import com.mellenex.support.NotificationRegistry;
import com.mellenex.support.SpaceItemDecoration;
import com.fendalia.app.fc.service.NotificationServiceListener;
import com.fendalia.app.fc.ui.FC5NotificationCleanActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NotificationCleanPresenter extends BannerAdView<FC5NotificationCleanActivity> {
    public NotificationClearReceiver clearReceiver;

    public NotificationListAdapter adapter;

    public NotificationCleanPresenter(FC5NotificationCleanActivity activity) {
        super(activity);

        if (!isActive()) {
            return;
        }

        // The receiver holds the presenter only weakly, so the registration does not keep the
        // presenter reachable.
        this.clearReceiver = new NotificationClearReceiver(
                new WeakReference<>(NotificationCleanPresenter.this)
        );
        // Registered on the application context, the same one onDestroy uses to unregister it.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(
                clearReceiver,
                new IntentFilter("com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_CHANGE")
        );

        // The adapter starts empty and is filled from the registry's sorted items once the list
        // view is wired.
        this.adapter = new NotificationListAdapter(
                new ArrayList<>(),
                activity.getApplicationContext()
        );
        this.adapter.itemClickListener = new NotificationItemClickListener(this);
        ((NotificationCleanBinding) activity.binding).recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        activity.getApplicationContext()
                )
        );
        ((NotificationCleanBinding) activity.binding).recyclerView.addItemDecoration(
                new SpaceItemDecoration(
                        activity,
                        DensityUtils.dp2px(activity.getApplicationContext(), 8.0f),
                        activity.getResources().getColor(R.color.color_eef0f2)
                )
        );
        ((NotificationCleanBinding) activity.binding).recyclerView.setAdapter(this.adapter);
        ((NotificationCleanBinding) activity.binding).cleanAllButton.setOnClickListener(new CleanAllClickListener(this));
        this.adapter.addItems(NotificationRegistry.getInstance().getSortedItems());
    }

    @Override
    public final void onDestroy() {
        if (clearReceiver != null) {
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(clearReceiver);
        }
    }

    @Override
    public final void startClean() {
        // Base startClean runs first; the rest is skipped when the presenter is no longer active.
        super.startClean();
        if (!isActive()) {
            return;
        }

        FC5NotificationCleanActivity activity = this.activity;
        // Makes the status bar transparent, turns the back icon and title white over a transparent
        // toolbar, and hides the settings item during the animation.
        activity.setStatusBarStyle(ContextCompat.getColor(activity, android.R.color.transparent), false);
        if (activity.toolbar != null) {
            activity.getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_white);
            activity.toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.white));
            activity.toolbar.setBackgroundResource(R.color.color_trans);
        }
        MenuItem settingsItem = activity.settingMenuItem;
        if (settingsItem != null) {
            settingsItem.setIcon(R.mipmap.icon_home_setting);
            activity.settingMenuItem.setVisible(false);
        }
        if (activity != null) {
            activity.onCleanStart();
        }

        ((NotificationCleanBinding) activity.binding).clearBinding.container.setVisibility(View.VISIBLE);
        ((NotificationCleanBinding) activity.binding).cleanAllButton.setEnabled(false);
        ((NotificationCleanBinding) activity.binding).clearBinding.animationView.setRepeatCount(2);
        ((NotificationCleanBinding) activity.binding).clearBinding.animationView.playAnimation();
        ((NotificationCleanBinding) activity.binding).clearBinding.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            // The count is read before the list is cleared, so onCleanFinished gets the number
            // removed. Example: five rows report 5.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                long size = adapter.getItemCount();
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                NotificationRegistry registry = NotificationRegistry.getInstance();
                // The registry is locked on itself while its list is emptied, so other code
                // locking the same object sees the whole clear at once.
                synchronized (registry) {
                    registry.notifications.clear();
                }
                // Sent only after both the adapter and the registry are empty, so anything
                // reacting to it sees the cleared state.
                NotificationServiceListener.sendClearChangedBroadcast();
                NotificationCleanPresenter.this.onCleanFinished(size, false);
            }
        });
    }
}
