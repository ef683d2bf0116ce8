/*
 * Forwards a broadcast for a toolbar click: the Intent stored in the "KEY_BROADCAST_INTENT" extra
 * is sent, then the task moves to the background. The window is pinned to the top at full screen
 * width with no dimming behind it. When the activity stops, a TaskRunner with code 26 is posted to
 * the decor view, to run 300 ms later.
 */
package com.fendalia.app.fc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.support.TaskRunner;

public class ToolbarClickTransferActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        // 取得屏幕尺寸
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 窗口的宽度
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取窗口当前的参数值
        p.gravity = Gravity.TOP;    //设置位置
        p.width = screenWidth;    //宽度
        // 不对背景变暗
        p.dimAmount = 0f;
        getWindow().setAttributes(p);
        Intent intent = getIntent();
        sendBroadcast(intent.getParcelableExtra("KEY_BROADCAST_INTENT"));
        // Passing true moves the whole task back even when this activity is not the task root.
        moveTaskToBack(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        getWindow().getDecorView().postDelayed(new TaskRunner(this, 26), 300L);
    }
}
