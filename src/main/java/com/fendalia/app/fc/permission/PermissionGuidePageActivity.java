/*
 * Shows a hint page whose text comes from the KEY_PERMISSION_HINT extra and is passed through
 * HintTextFormatter. The status bar is tinted with the color_b3000000 resource, and no toolbar is
 * used. Its click handler acts like the back key and closes the page.
 */
package com.fendalia.app.fc.permission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ludashi.clean.R;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.BaseTextBinding;
import com.mellenex.support.HintTextFormatter;
import com.fendalia.app.base.BaseActivity;

public class PermissionGuidePageActivity extends BaseActivity<BaseTextBinding> implements View.OnClickListener {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        setStatusBarStyle(ContextCompat.getColor(AppContextHolder.appContext, R.color.color_b3000000), false);
        String hintText = getIntent().getStringExtra("KEY_PERMISSION_HINT");
        // A missing or empty extra becomes empty text, and the formatter runs only on non-empty
        // text.
        if (getIntent() == null || TextUtils.isEmpty(hintText)) {
            hintText = "";
        }
        if (!TextUtils.isEmpty(hintText)) {
            hintText = HintTextFormatter.format(hintText);
        }
        binding.textView.setText(hintText);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_permission_guide;
    }

    @Override
    public final int getTitleRes() {
        return 0;
    }

    @Override
    public final boolean useToolbar() {
        return false;
    }

    /**
     * Any click closes the page the same way the back key does.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
