/*
 * Base for data-bound screens. onCreate installs an inflater factory, runs initData, reads the
 * calling page and binds the layout. It then styles an optional toolbar and a transparent status
 * bar, and only after that calls initViews. Subclasses decide when the open ad may appear through
 * shouldGate, shouldShowAd and isBackEnabled. An ad-loading dialog is driven by a ValueAnimator
 * whose end dismisses the dialog and fires the caller's callback. onResume and onPause pause that
 * animator while the screen is hidden.
 */
package com.fendalia.app.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.mellenex.support.AdConfig;
import com.mellenex.support.AdDismissListener;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.ColdStartGate;
import com.mellenex.support.InflaterFactory;
import com.mellenex.support.Prefs;
import com.mellenex.support.ResourcesWrapper;
import com.fendalia.app.PoliciesAndTermsActivity;
import com.fendalia.app.SplashActivity;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.dialog.AdLoadingDialog;
import com.fendalia.lib.log.Logger;

public abstract class BaseActivity<BINDING extends ViewDataBinding> extends AppCompatActivity implements ColdStartGate {
    public BINDING binding;
    public Toolbar toolbar;

    /**
     * Overwritten in onCreate by the intent_key_from extra, which is null when the intent lacks
     * it.
     */
    public String fromPage = "";
    public ResourcesWrapper resourceWrapper = null;
    /**
     * Kept across recreation under the goSetting key.
     */
    public boolean returnFromSettings = false;
    public AdLoadingDialog adLoadingDialog;
    public ValueAnimator animator;
    public boolean hasInsertAd = false;
    public boolean isResumed;
    public boolean adLoaded = false;

    /**
     * Both flags must be set; this class sets neither, so subclasses own them.
     */
    public final boolean isAdReady() {
        return adLoaded && hasInsertAd;
    }

    /**
     * Decides whether to run the loading dialog before an interstitial. An ad must be available,
     * the configured animation time must be above 0, and the open switch must pass
     * checkUploadPolicy; failing any one returns false.
     */
    public static boolean isShowAdLoading(String scene) {
        boolean hasAd = false;
        // These eight scan-result scenes use the strict insert check and then search the
        // configured ad ids from index 0; every other scene asks for any available insert ad.
        if ("ad_insert_virus_scan_result".equals(scene)
                || "ad_insert_big_files_scan_result".equals(scene)
                || "ad_insert_duplicate_file_scan_result".equals(scene)
                || "ad_insert_video_scan_result".equals(scene)
                || "ad_insert_whatsapp_scan_result".equals(scene)
                || "ad_insert_wifi_scan_result".equals(scene)
                || "ad_insert_photo_clean_scan_result".equals(scene)
                || "ad_insert_photo_compress_scan_result".equals(scene)) {
            AdManager adManager = AdManager.getInstance();
            com.fendalia.app.ad.model.AdConfig cfg = adManager.getAdConfig(AdConfig.AdType.INSERT, scene);
            if (AdManager.canShowInsertAdStrict(cfg, scene)) {
                hasAd = adManager.recuCheckNative(cfg.adIds, scene, 0);
            }
        } else {
            AdManager adManager = AdManager.getInstance();
            hasAd = adManager.hasInsertAvailable(scene);
        }
        if (!hasAd) {
            Logger.debugJoined("ADManager", "isShowAdLoading: false，has no cache insert ad,  scene = " + scene);
            return false;
        }
        // Seconds of the loading animation; 0 or less turns the dialog off even with an ad cached.
        int animTime = Prefs.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null);
        if (animTime <= 0) {
            Logger.debugJoined("ADManager", "isShowAdLoading: false，insert anim time <= 0,  scene = " + scene);
            return false;
        }
        if(AttributionUtils.checkUploadPolicy(Prefs.getInt( 0, "KEY_SHOW_INSERT_ANIM_OPEN", null), "ADManager", "insert anim open")) {
            return true;
        }
        return false;
    }


    @Override
    public final Resources getResources() {
        // Created lazily: the first call wraps the framework resources, and every later call
        // returns that same wrapper.
        if (resourceWrapper == null) {
            resourceWrapper = new ResourcesWrapper(super.getResources());
        }
        return resourceWrapper;
    }

    @Override
    public boolean shouldGate() {
        // Every screen except the policies-and-terms screen takes part in the cold-start gate.
        return !(this instanceof PoliciesAndTermsActivity);
    }

    /**
     * Screens return false while an app-open ad must not cover them (scan animations and the
     * like); it narrows the splash gate.
     */
    public boolean shouldShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowSplashAd() {
        // All three must allow it; a screen that opts out of any one never gets the splash ad.
        return shouldGate() && shouldShowAd() && isBackEnabled();
    }

    /**
     * Whether coming back to this screen from the background may bring up the open ad. Screens
     * that send the user out to system or store pages and expect them back (settings) return
     * false.
     */
    public boolean isBackEnabled() {
        return true;
    }

    /** Screens whose layout toolbar is not the action bar return false. */
    public boolean useToolbar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Must come before super.onCreate, because a LayoutInflater accepts a factory only once
        // and AppCompat sets its own during onCreate if none is present.
        getLayoutInflater().setFactory2(new InflaterFactory(getDelegate()));
        super.onCreate(savedInstanceState);
        // Runs before the intent is read and the layout is bound, so it can't use binding or
        // fromPage.
        initData();
        if(getIntent() != null) {
            fromPage = getIntent().getStringExtra("intent_key_from");
        }

        binding = DataBindingUtil.setContentView(this, getLayoutId());
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar only when the layout has one, the screen opts in and
        // a title resource is given; otherwise its look is left to the layout.
        if (toolbar != null && useToolbar() && getTitleRes() != 0) {
            toolbar.setTitle(getTitleRes());
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The splash screen gets a black back icon and a dark title on white; other screens
            // get white on transparent.
            getSupportActionBar().setHomeAsUpIndicator(this instanceof SplashActivity ? R.mipmap.ic_back_black : R.mipmap.ic_back_white);
            getSupportActionBar().setHomeButtonEnabled(true);
            toolbar.setTitleTextColor(this instanceof SplashActivity ? ContextCompat.getColor(this, R.color.color_2E2E2E) : ContextCompat.getColor(this, R.color.white));
            toolbar.setBackgroundResource(this instanceof SplashActivity ? R.color.white : R.color.color_trans);
        }
        // The light status-bar style is used only for the splash screen.
        setStatusBarStyle(ContextCompat.getColor(this, android.R.color.transparent), this instanceof SplashActivity);
        initViews(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuId = getMenuRes();
        // -1 is the no-menu value that getMenuRes returns by default.
        if(menuId != -1) {
            getMenuInflater().inflate(menuId, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public int getMenuRes() {
        return -1;
    }

    public void onDestroy() {
        if(animator != null) {
            // With its listeners removed, a later end event can't dismiss the dialog or call back
            // into this destroyed screen.
            animator.removeAllListeners();
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // Home goes through onBackPressed, so back handling a subclass adds also applies to the up
        // arrow. Other ids go to onExtraMenuItem, and super still runs for both.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            onExtraMenuItem(item.getItemId());
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setStatusBarStyle(@ColorInt int color, boolean isLightStyle)
    {
        Window window = getWindow();
        window.clearFlags(0x4000000);
        // Visibility bits are ORed into the current value, so bits set earlier stay set.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 0x400);
        Window window2 = getWindow();
        if (isLightStyle) {
            window2.getDecorView().setSystemUiVisibility(
                    window2.getDecorView().getSystemUiVisibility() | 0x2000);
        } else {
            window2.getDecorView().setSystemUiVisibility(
                    window2.getDecorView().getSystemUiVisibility() | 0x100);
        }
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().clearFlags(0x4000000);
        getWindow().setStatusBarColor(color);
    }

    public void onExtraMenuItem(int menuItem)
    {
    }

    public void onResume() {
        super.onResume();
        isResumed = true;
        // Pausing while hidden means the loading time counts only in the foreground: a 3-second
        // animation paused after 1 second runs 2 more seconds after resume.
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public void onPause() {
        super.onPause();
        isResumed = false;
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public abstract int getLayoutId();
    public abstract int getTitleRes();

    public void initData() {}

    public abstract void initViews(Bundle bundle);

    public final void showAdLoading(AdDismissListener callback) {

        if (adLoadingDialog == null) {
            adLoadingDialog = new AdLoadingDialog();
        }
        // A dialog that is already up is dismissed first, so the same fragment is not shown twice.
        if (adLoadingDialog.isVisible() || adLoadingDialog.isDialogShowing()) {
            adLoadingDialog.dismiss();
        }
        adLoadingDialog.show(getSupportFragmentManager(), "AdLoadingDialog");
        // The animator is built only on the first call. Each call sets its own callback and duration.
        if(animator == null) {
            animator = ValueAnimator.ofInt(0, 100);
        }
        // Drops the listener of an earlier call so only the newest callback fires.
        animator.removeAllListeners();
        int animTime = Prefs.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null);
        // Converts seconds from settings to milliseconds in long arithmetic: 3 gives 3000 ms, and
        // 0 makes the animation end almost at once.
        animator.setDuration(animTime * 1000L);
        animator.addListener(new AnimatorEndListener(callback));
        animator.start();
    }

    public final boolean isAdLoadingShowing() {
        return adLoadingDialog != null && adLoadingDialog.isDialogShowing();
    }

    public class AnimatorEndListener extends AnimatorListenerAdapter {
        public final AdDismissListener callback;

        public AnimatorEndListener(AdDismissListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // If the dialog was already closed some other way, the callback is not called.
            if (adLoadingDialog != null && (adLoadingDialog.isDialogShowing() || adLoadingDialog.isVisible())) {
                adLoadingDialog.dismiss();
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("goSetting", returnFromSettings);
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Read back from the goSetting key, defaulting to false when it is absent.
        returnFromSettings = savedInstanceState.getBoolean("goSetting", false);
    }
}
