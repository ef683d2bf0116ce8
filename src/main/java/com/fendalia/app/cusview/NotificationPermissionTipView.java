/*
 * Inflates a tip row that has a go button. A tap anywhere on the row is forwarded to that button
 * with performClick, and the button's NotificationTipClickListener does the work: it calls the
 * optional OnPermClickListener, opens the notification settings and logs an event tagged with
 * `from`.
 */
package com.fendalia.app.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ludashi.clean.R;

public class NotificationPermissionTipView extends LinearLayout implements View.OnClickListener {
    public final Context context;
    public final View goButton;

    /**
     * Optional; it is read at click time, so setting it after construction still takes effect.
     */
    public OnPermClickListener permClickListener;

    public void setOnPermClickListener(OnPermClickListener permClickListener) {
        this.permClickListener = permClickListener;
    }

    public NotificationPermissionTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_notification_permission_tip, this, true);

        setBackgroundResource(R.drawable.bg_white_27dp);
        setGravity(Gravity.CENTER_VERTICAL);

        goButton = findViewById(R.id.goBtn);
        // The listener keeps this view and reads permClickListener, context and from only when
        // clicked.
        goButton.setOnClickListener(new NotificationTipClickListener(this));

        setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        // Routes row taps through the button so both paths run the same click logic.
        goButton.performClick();
    }

    /**
     * Passed as the extra of the analytics event; set it before a click, or null is logged.
     */
    public String from;

    public void setFrom(String from) {
        this.from = from;
    }

    public interface OnPermClickListener {
        void onPermClick();
    }
}
