package com.fendalia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.CallbackRouter;
import com.mellenex.support.ConsentDismissListener;
import com.mellenex.support.ConsentManager;
import com.mellenex.support.Prefs;
import com.mellenex.support.SplashBinding;
import com.mellenex.support.TaggedListener;
import com.mellenex.support.TaskRunner;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.main.MainActivity;
import com.fendalia.lib.log.Logger;

/**
 * Launch screen. It gathers consent, then starts the ad SDKs, gives the open ad up to the
 * configured loading time, reports the app open and moves on: to the main screen when it was
 * started alone, or out of the way of the screens stacked below it otherwise.
 */
public class SplashActivity extends BaseActivity<SplashBinding> {
    public static int DEFAULT_STATE = 0;
    public static final String KEY_FROM_EX2 = "intent_key_from_ex2";
    private static final long CHECK_INTERVAL = 200L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean businessStarted = false;
    public long businessStartTime;

    public static Intent createIntent(Context context, String from, String fromEx2) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", from);
        intent.putExtra(KEY_FROM_EX2, fromEx2);
        return intent;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final int getTitleRes() {
        return 0;
    }

    /**
     * The splash never puts another splash over itself when the app comes back.
     */
    @Override
    public final boolean shouldGate() {
        return false;
    }

    @Override
    public final void initViews(Bundle bundle) {
        binding.contentView.post(new TaskRunner(this, 22));
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(this);
        }
        ConsentManager manager = ConsentManager.instance;
        ConsentInformation consentInformation = manager.consentInformation;
        // The shared flag tells the consent callback that the business already began.
        boolean[] consentFlag = new boolean[1];
        if (consentInformation.canRequestAds()) {
            consentFlag[0] = true;
            beginBusiness();
        }
        CallbackRouter router = new CallbackRouter(0, this, consentFlag);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(this, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                        new ConsentDismissListener(manager, router)),
                new TaggedListener(router, 0));
    }

    /**
     * Called once consent gathering is over: starts the ad SDKs, reports the open and waits for
     * the open ad within the splash's loading time.
     */
    public void beginBusiness() {
        if (businessStarted) {
            return;
        }
        businessStarted = true;
        businessStartTime = System.currentTimeMillis();
        Logger.debugJoined("TAG_SplashActivity", "beginBusiness");
        AnalyticsReporter.reportAppOpen(fromPage, getIntent().getStringExtra(KEY_FROM_EX2));
        AdManager.getInstance().initSdk(getApplication());
        handler.postDelayed(this::checkOpenAd, CHECK_INTERVAL);
    }

    private void checkOpenAd() {
        if (isFinishing()) {
            return;
        }
        int seconds = Prefs.getInt(2, "key_splash_ad_loading_duration", null);
        long limit = seconds < 2 ? 2000L : seconds * 1000L;
        boolean adReady = AdManager.getInstance().showOpenAd(true);
        if (adReady) {
            // The open placement's waterfall is walked from the top; the first ready source shows.
            AdManager adManager = AdManager.getInstance();
            adManager.recuShowInsert(this, adManager.getAdConfig(com.mellenex.support.AdConfig.AdType.OPEN_AD, "ad_open_config").adIds,
                    "ad_open_config", fromPage, 0);
        }
        if (adReady || System.currentTimeMillis() - businessStartTime >= limit) {
            goNext();
        } else {
            handler.postDelayed(this::checkOpenAd, CHECK_INTERVAL);
        }
    }

    /**
     * Alone in its task the splash opens the main screen; on top of other screens it only
     * finishes, revealing them.
     */
    private void goNext() {
        if (isTaskRoot()) {
            startActivity(MainActivity.createIntent(this, fromPage));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
