/*
 * Update prompt dialog built from an AppUpdateConfig. It shows the popup text, hides the later
 * button and blocks cancelling for forced updates, and logs show and back-close events under the
 * update category.
 */
package com.mellenex.support;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ludashi.clean.R;

import java.util.Locale;

/**
 * App更新弹窗
 */

public class SelfUpdateDialog extends Dialog {

    public static final int UNSET = 0;

    public final AppUpdateConfig updateInfo;

    public Button laterButton;
    public Button updateButton;
    public final Context appContext;

    public SelfUpdateDialog(@NonNull Context context, AppUpdateConfig info) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.layout_self_update_dialog);
        updateInfo = info;
        appContext = context;
        // updateInfo must be assigned before this call, because initView reads forceUpdate and the
        // popup text.
        initView();

        // 弹窗显示埋点
        AnalyticsManager.getInstance().logEvent("update",
                updateInfo.forceUpdate ? "update_forced_popup_show" : "update_normal_popup_show");
    }

    private void initView() {
        laterButton = findViewById(R.id.btn_later);
        updateButton = findViewById(R.id.btn_update);
        // 印尼语时调整按钮字号
        boolean isIndonesian = TextUtils.equals(Locale.getDefault().getLanguage().trim(), "in");
        // Java reports Indonesian with the legacy language code in, which is the value compared
        // here; setTextSize with one argument uses sp units.
        if (isIndonesian) {
            updateButton.setTextSize(15);
            laterButton.setTextSize(15);
        }
        TextView descTextView = findViewById(R.id.tv_desc);
        descTextView.setText(updateInfo.updatePopupInfo);
        if (updateInfo.forceUpdate){
            laterButton.setVisibility(View.GONE);
            // With cancelling off, neither a back press nor an outside tap dismisses the dialog.
            setCancelable(false);
        }
        // Both buttons use the same listener class, told apart by the second argument: 0 for
        // update and 1 for later.
        updateButton.setOnClickListener(new UpdateDialogClickListener(this, 0));
        laterButton.setOnClickListener(new UpdateDialogClickListener(this, 1));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 弹窗点击关闭埋点 (非强制更新类型)
        if (!updateInfo.forceUpdate){
            StringFormatter.logEvent("update", "update_normal_popup_close");
        }
    }
}
