package com.mellenex.support;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.fc.ui.ItemSettingSwitcher;

/**
 * Binding of the settings page. mainSwitcher is the notification-toolbar switch, subSwitcher the
 * (hidden) wallpaper-boost switch, itemB..itemF the rows check for update, feedback, five-star
 * rate, privacy policy and terms of use; groupLayout is the title of the switch group.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ItemSettingSwitcher mainSwitcher;
    @NonNull
    public final ItemSettingSwitcher itemB;
    @NonNull
    public final ItemSettingSwitcher itemC;
    @NonNull
    public final ItemSettingSwitcher itemD;
    @NonNull
    public final ItemSettingSwitcher itemE;
    @NonNull
    public final ItemSettingSwitcher itemF;
    @NonNull
    public final ItemSettingSwitcher subSwitcher;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView groupLayout;

    public BaseSettingsBinding(Object bindingComponent, View root, ItemSettingSwitcher notificationSwitcher,
                               ItemSettingSwitcher switcherCheckForUpdate, ItemSettingSwitcher switcherFeedback,
                               ItemSettingSwitcher switcherFiveStarRate, ItemSettingSwitcher switcherPrivacyPolicy,
                               ItemSettingSwitcher switcherTermsOfUse, ItemSettingSwitcher switcherWallpaperBoost,
                               View toolbar, TextView tvFSTitle) {
        super(bindingComponent, root, 0);
        this.mainSwitcher = notificationSwitcher;
        this.itemB = switcherCheckForUpdate;
        this.itemC = switcherFeedback;
        this.itemD = switcherFiveStarRate;
        this.itemE = switcherPrivacyPolicy;
        this.itemF = switcherTermsOfUse;
        this.subSwitcher = switcherWallpaperBoost;
        this.toolbar = toolbar;
        this.groupLayout = tvFSTitle;
    }
}
