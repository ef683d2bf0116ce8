/*
 * Forwards a broadcast through a short-lived activity: on create it hides the title view, pins its
 * window to the top of the screen at full width with no dimming, sends the Intent passed in the
 * KEY_BROADCAST_INTENT extra, and finishes at once.
 */
package com.mellenex.support;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ludashi.clean.R;

/**
 * 传递广播用的透明activity
 */
public class PopupActivity extends AppCompatActivity {
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.title).setVisibility(View.GONE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 设置的窗口的参数
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        // Dividing by 1 keeps the full display width in pixels.
        lp.width = dm.widthPixels / 1;
        lp.dimAmount = 0f;
        // 设置窗口属性
        getWindow().setAttributes(lp);
        sendBroadcast((Intent) getIntent().getParcelableExtra("KEY_BROADCAST_INTENT"));
        // Finishing right after the send keeps the activity from staying on screen.
        finish();
    }
}
