/*
 * Provides a settings row that inflates a title and an icon switch into this LinearLayout, with
 * both optionally set from XML attributes. Selection is shown by setting the selected state on the
 * row and the icon together. setSwitcherSelected also restarts the foreground notification and
 * logs the change, while setSwitcherSelectedStatus only updates the visuals.
 */
package com.fendalia.app.fc.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.PermanentNotificationManager;
import com.mellenex.support.TextHelper;

public class ItemSettingSwitcher extends LinearLayout {
    public TextView titleView;
    public ImageView iconView;
    public View rootView;

    public ItemSettingSwitcher(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns the parent, so rootView is this layout itself
        // and root click listeners cover the whole row.
        rootView = inflater.inflate(R.layout.item_setting_switcher, this, true);
        titleView = rootView.findViewById(R.id.tv_switcher_title);
        iconView = rootView.findViewById(R.id.iv_switcher);
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ItemSettingSwitcher);
            // Literal backslash-n and backslash-quote sequences written in the XML attribute are
            // turned into a real newline and an apostrophe.
            setSwitcherTitle(TextHelper.resolve(arr.getString(R.styleable.ItemSettingSwitcher_switcherTitle)).replace("\\n", "\n").replace("\\'", "'"));
            setSwitcherIcon(arr.getDrawable(R.styleable.ItemSettingSwitcher_switcherIcon));
            // The TypedArray must be recycled once both attributes have been read.
            arr.recycle();
        }
    }

    public void setSwitcherTitle(String title) {
        titleView.setText(title);
    }

    public void setSwitcherIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setSwitcherClickListener(OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }

    public void setSwitcherRootClickListener(OnClickListener listener) {
        rootView.setOnClickListener(listener);
    }

    public void setSwitcherSelected(boolean select) {
        rootView.setSelected(select);
        iconView.setSelected(select);
        PermanentNotificationManager.getInstance().startForegroundNotification(null);
        // The event value is "off-on" when the switch becomes selected and "on-off" when it
        // becomes unselected.
        AnalyticsManager.getInstance().logEventWithExtra("setting", "notification_clean_bar_switch", select ? "off-on" : "on-off");
    }

    /**
     * Use this to sync the shown state with stored settings without triggering the notification
     * restart or analytics.
     */
    public void setSwitcherSelectedStatus(boolean select) {
        rootView.setSelected(select);
        iconView.setSelected(select);
    }
}
