/*
 * WebView screen that shows either the privacy policy page or the terms-of-use page. openPage puts
 * the chosen type into the intent. onCreate reads that type before super.onCreate, so any
 * overridden method the base class calls during setup, such as getTitleRes, already sees it. init
 * then picks the URL, configures the WebView and loads the page.
 */
package com.fendalia.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.ludashi.clean.R;
import com.mellenex.support.Config;
import com.mellenex.support.WebViewBinding;
import com.fendalia.app.base.BaseActivity;

public class PoliciesAndTermsActivity extends BaseActivity<WebViewBinding> {


    /**
     * This default is overwritten in onCreate by the intent extra. If the activity is started
     * without openPage, the extra is null, null is not equal to "type_policy", and the terms page
     * is shown.
     */
    public String webType = "type_policy";


    public static void openPage(final BaseActivity activity, String type) {
        Intent intent = new Intent(activity, PoliciesAndTermsActivity.class);
        intent.putExtra("WEB_TYPE", type);
        activity.startActivity(intent);
    }

    /**
     * The initial value is always replaced in init before anything is loaded.
     */
    public String url = Config.defaultText;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        webType = getIntent().getStringExtra("WEB_TYPE");
        super.onCreate(savedInstanceState);
        init();
    }

    public final void init() {
        // Only the exact string "type_policy" selects the policy page; any other value, null
        // included, selects Config.fallbackText.
        url = TextUtils.equals(webType, "type_policy") ? Config.defaultText : Config.fallbackText;
        /**
         * 协议和隐私
         */
        binding.webView.getSettings().setTextZoom(100);
        // The hosted pages get DOM storage, database storage and JavaScript.
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        binding.webView.requestFocus(View.FOCUS_DOWN);
        // Removes interfaces that some older system WebViews add on their own, so page scripts
        // cannot reach them.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.webView.removeJavascriptInterface("accessibility");
        binding.webView.removeJavascriptInterface("accessibilityTraversal");
        //加载需要显示的网页
        binding.webView.loadUrl(url);
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {

    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_policies_and_terms;
    }

    @Override
    public final int getTitleRes() {
        // The title follows the same rule as the URL in init, so the title and the page always
        // match.
        return TextUtils.equals(webType, "type_policy") ? R.string.txt_switcher_privacy_policy :
                R.string.txt_switcher_terms_of_use;
    }


}
