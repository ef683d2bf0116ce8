/*
 * Keeps the main page's three views for a concrete subclass to supply; it binds no values itself.
 */
package com.mellenex.support;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fendalia.app.cusview.NotificationPermissionTipView;

/**
 * Views of activity_main: the tab pager, the bottom navigation and the permission tip bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final NotificationPermissionTipView permissionBar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The pager, the navigation and the tip bar are distinct types, so mixing up the arguments
     * fails at compile time.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNavigation,
                               NotificationPermissionTipView permissionBar, ViewPager2 viewPager) {
        // 0 local observable fields; the three views are stored as given.
        super(_bindingComponent, _root, 0);
        this.bottomNavigation = bottomNavigation;
        this.permissionBar = permissionBar;
        this.viewPager = viewPager;
    }
}
