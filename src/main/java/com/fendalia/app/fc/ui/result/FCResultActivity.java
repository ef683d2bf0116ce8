/*
 * Shows the page that follows a finished cleaning function: a Lottie animation plays first, then a
 * 400 ms translate animation, then a list of recommended function cards with native ad cards
 * inserted at configured positions. initData reads the intent and creates the AdLoadViewModel.
 * initViews then fills the view model's ad keys by result type, observes its three LiveData fields
 * and preloads the ads, so initData must run before initViews. Lifecycle and back-press callbacks
 * read shared flags to order interstitial ads, the notification-permission dialog, the WhatsApp
 * shortcut prompt and the five-star dialog so they do not overlap.
 */
package com.fendalia.app.fc.ui.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.ludashi.clean.R;
import com.mellenex.support.ActivityFlagSetter;
import com.mellenex.support.ResultPageBindingBase;
import com.mellenex.support.ActivityGridHelper;
import com.mellenex.support.AdClickListener;
import com.mellenex.support.AdEventListener;
import com.mellenex.support.AdLoadViewModel;
import com.mellenex.support.Prefs;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.BigFileResultCard;
import com.mellenex.support.AdDismissListener;
import com.mellenex.support.DuplicateFileRecommendCard;
import com.mellenex.support.Fc5NotificationItem;
import com.mellenex.support.FiveStarHelper;
import com.mellenex.support.JunkCleanRecommendCard;
import com.mellenex.support.NativeAdCard;
import com.mellenex.support.NotificationTypeMap;
import com.mellenex.support.PermanentNotificationManager;
import com.mellenex.support.PhotoClearResultCard;
import com.mellenex.support.PhotoCompressCardItem;
import com.mellenex.support.RecommendItem;
import com.mellenex.support.ResultClickListener;
import com.mellenex.support.ResultDialogCallback;
import com.mellenex.support.ResultTranslateUpdateListener;
import com.mellenex.support.ShortcutDialog;
import com.mellenex.support.SmallNativeAdCard;
import com.mellenex.support.ScreenUtils;
import com.mellenex.support.VideoCleanRecommendCard;
import com.mellenex.support.VirusScanRecommendItem;
import com.mellenex.support.WhatsappRecommendCard;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.ad.model.AdConfig;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.dialog.BaseDialog;
import com.fendalia.app.dialog.FiveStarDialog;
import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.FC10WhatsappActivity;
import com.fendalia.app.fc.ui.FC5NotificationCleanSettingsActivity;
import com.fendalia.app.main.MainActivity;
import com.fendalia.app.ntf.NotificationHelper;
import com.fendalia.app.tool.shortcut.ShortcutHelper;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registered with AdManager as a native-loaded listener and an ad listener in initViews, and
 * removed from both in onDestroy, so ad callbacks reach this page only while it exists.
 */
public class FCResultActivity extends BaseActivity<ResultPageBindingBase> implements AdEventListener, AdClickListener {
    /**
     * Matches the default used by initData when the intent has no func code extra.
     */
    public static final int DEFAULT_FUNC_CODE = 0;
    /**
     * Built once by initRecommendList and handed to the adapter, so the list and the adapter hold
     * the same cards.
     */
    public ArrayList recommendList;
    public FiveStarDialog fiveStarDialog;
    public ShortcutDialog shortcutDialog;
    public ResultItem resultItem;
    public AdLoadViewModel viewModel;
    public ResultRecommendAdapter adapter;
    public ValueAnimator translateAnimator;
    /**
     * Set when the one-time WhatsApp shortcut prompt is triggered; while true, later resumes skip
     * the five-star dialog.
     */
    public boolean shortcutDialogShowing = false;
    /**
     * Makes requestNotificationPermission one-shot for this activity instance, whether or not its
     * dialog appeared.
     */
    public boolean notifyPermissionRequested = false;
    /**
     * True once the notification-permission dialog was shown; later resumes then skip the
     * five-star dialog.
     */
    public boolean notifyPermissionShown = false;
    /**
     * Cancelled in onDestroy through ThreadUtils, so a pending run is dropped once the page is
     * destroyed.
     */
    public final CloseTask closeTask = new CloseTask();
    /**
     * Set when the five-star dialog could not be shown because the fragment state was already
     * saved; a later onResume consumes it.
     */
    public boolean pendingFiveStarDialog = false;
    /**
     * Lets the first onResume skip the dialog chain; dialogs are only considered on later resumes.
     */
    public boolean firstResume = true;
    public boolean adLoadingShown = false;
    /**
     * Set when the Lottie animation ends; splash-ad checks and the resume dialog chain wait for
     * it.
     */
    public boolean animationFinished = false;
    /**
     * Turns the adapter's buttons off while the list moves and back on when it stops, so taps
     * during a fling do nothing.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            FCResultActivity fCResultActivity = FCResultActivity.this;
            // Each branch changes the flag only when it differs from the target, and redraws only
            // when the default ad is loaded, so repeated scroll-state events cost nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ResultRecommendAdapter resultRecommendAdapter = fCResultActivity.adapter;
                if (!resultRecommendAdapter.buttonsEnabled) {
                    resultRecommendAdapter.buttonsEnabled = true;
                    if (resultRecommendAdapter.defaultAdLoaded) {
                        resultRecommendAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                ResultRecommendAdapter resultRecommendAdapter = fCResultActivity.adapter;
                if (resultRecommendAdapter.buttonsEnabled) {
                    resultRecommendAdapter.buttonsEnabled = false;
                    if (resultRecommendAdapter.defaultAdLoaded) {
                        resultRecommendAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Sets the ad load state to CLOSE, the same state a back press sets while the big ad is shown.
     */
    public class CloseTask implements Runnable {
        public CloseTask() {
        }

        @Override
        public final void run() {
            FCResultActivity.this.viewModel.stateLiveData.setValue(AdLoadViewModel.LoadState.CLOSE);
        }
    }

    /**
     * The three extras are read back later: the result item and func code by initData (func code
     * defaults to 0), and the source string for the analytics events.
     */
    public static void launch(int funcCode, Context context, ResultItem resultItem, String from) {
        Intent intent = new Intent(context, FCResultActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when starting from a context that is not an
        // activity. Any context that is not an AppCompatActivity gets it, including a plain
        // Activity.
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", from);
        intent.putExtra("intent_key_result_head_model", resultItem);
        intent.putExtra("key_result_page_func_code", funcCode);
        context.startActivity(intent);
    }

    /**
     * Returns early for a null or finishing activity, so no dialog is attached to a page that is
     * going away.
     */
    public final void showFiveStarDialog(FCResultActivity fCResultActivity) {
        if (fCResultActivity == null || fCResultActivity.isFinishing()) {
            return;
        }
        // Showing a DialogFragment after onSaveInstanceState throws IllegalStateException, so the
        // request is stored in pendingFiveStarDialog and onResume retries it.
        if (getSupportFragmentManager().isStateSaved()) {
            // Shown later, when the user comes back to this page
            this.pendingFiveStarDialog = true;
            Logger.debugJoined("TAG_FCResultActivity", "动画结束时当前页面已切入后台，back回到结果页时展示五星弹窗");
            return;
        }
        // The dialog is created once and reused; only its key listener is replaced on each call.
        if (this.fiveStarDialog == null) {
            this.fiveStarDialog = new FiveStarDialog();
            this.fiveStarDialog.callback = new ResultDialogCallback(this);
        }
        FiveStarDialog dialog = this.fiveStarDialog;
        // Back dismisses the dialog and consumes the key, so the press does not reach
        // onBackPressed.
        dialog.keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FCResultActivity.this.fiveStarDialog.dismiss();
                    return true;
                }
                return false;
            }
        };
        dialog.show(fCResultActivity.getSupportFragmentManager(), "FiveStarShowHelper");
    }

    /**
     * Builds the card list and adapter only on the first call; the header scroll flags, list
     * visibility, layout animation and show event run on every call.
     */
    public final void initRecommendList() {
        if (this.adapter == null) {
            ActivityGridHelper activityGridHelper = new ActivityGridHelper(this);
            int resultType = this.resultItem.type;
            ArrayList cards = new ArrayList<>();
            int gridIndex = 0;
            // Walks the grid codes in order. Code 10 needs WhatsApp installed, and a code equal to
            // the current result type is skipped. Example: codes {1, 5, 10}, result type 1,
            // WhatsApp missing: 1 is skipped as the current type, 10 is skipped, and 5 becomes a
            // notification card if it is available.
            while (true) {
                int[] gridValues = activityGridHelper.gridValues;
                if (gridIndex >= gridValues.length) {
                    break;
                }
                if (gridValues[gridIndex] != 10 || AttributionUtils.isPackageInstalled("com.whatsapp")) {
                    int cardCode = gridValues[gridIndex];
                    if (resultType != cardCode) {
                        Activity activity = activityGridHelper.activity;
                        RecommendItem recommendItem;
                        switch (cardCode) {
                            case 5:
                                recommendItem = new Fc5NotificationItem(activity, resultType);
                                break;
                            case 7:
                                recommendItem = new DuplicateFileRecommendCard(activity, resultType);
                                break;
                            case 8:
                                recommendItem = new BigFileResultCard(activity, resultType);
                                break;
                            case 9:
                                recommendItem = new VideoCleanRecommendCard(activity, resultType);
                                break;
                            case 10:
                                recommendItem = new WhatsappRecommendCard(activity, resultType);
                                break;
                            case 11:
                                recommendItem = new VirusScanRecommendItem(activity, resultType);
                                break;
                            case 14:
                                recommendItem = new PhotoClearResultCard(activity, resultType);
                                break;
                            case 15:
                                recommendItem = new PhotoCompressCardItem(activity, resultType);
                                break;
                            case 2000:
                                recommendItem = new NativeAdCard();
                                break;
                            case 2001:
                                recommendItem = new SmallNativeAdCard();
                                break;
                            // Code 1 and any code not listed fall through to the junk clean card.
                            case 1:
                            default:
                                recommendItem = new JunkCleanRecommendCard(activity, resultType);
                                break;
                        }
                        // Only available cards are added, and each one logs a show event named
                        // after its own func code, with the current result type's name as the
                        // extra value.
                        if (recommendItem.isAvailable()) {
                            cards.add(recommendItem);
                            AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                            HashMap hashMap = NotificationTypeMap.typeNames;
                            String eventName = SpanUtils.appendTwo(new StringBuilder(), (String) hashMap.get(recommendItem.getFuncCode()), "_recommend_show");
                            String resultTypeName = (String) hashMap.get(resultType);
                            analyticsManager.logEventWithExtra("result_recommend", eventName, resultTypeName);
                        }
                    }
                }
                gridIndex++;
            }
            // Decides which native ad cards go into the list. Each card needs its own config to
            // allow loading, so there are four cases: only the big card, only the small card, both
            // cards, or neither.
            AdManager adManager = AdManager.getInstance();
            String nativeAdKey = this.viewModel.nativeAdKey;
            com.mellenex.support.AdConfig.AdType adType = com.mellenex.support.AdConfig.AdType.NATIVE;
            AdConfig adConfig = adManager.getAdConfig(adType, nativeAdKey);
            AdConfig smallAdConfig = AdManager.getInstance().getAdConfig(adType, this.viewModel.smallNativeAdKey);
            boolean canLoadNativeAd = AdManager.getInstance().canLoadNativeAd(adConfig, this.viewModel.nativeAdKey);
            boolean canLoadSmallNativeAd = AdManager.getInstance().canLoadNativeAd(smallAdConfig, this.viewModel.smallNativeAdKey);
            // Configured positions are 1-based
            if (canLoadNativeAd && !canLoadSmallNativeAd) {
                // Example: position 3 gives index 2, and position 0 or below gives 0. An index
                // equal to the list size is allowed and appends the card; only a larger index
                // falls back to 0.
                int position = adConfig.position;
                int nativeIndex = position > 0 ? position - 1 : 0;
                if (nativeIndex > cards.size()) {
                    Logger.debugJoined("ADManager", "单独老原生位置数据超长 默认配置 0");
                    nativeIndex = 0;
                }
                cards.add(nativeIndex, new NativeAdCard());
            } else if (!canLoadNativeAd && canLoadSmallNativeAd) {
                int position = smallAdConfig.position;
                int smallIndex = position > 0 ? position - 1 : 0;
                if (smallIndex > cards.size()) {
                    Logger.debugJoined("ADManager", "单独小原生位置数据超长 默认配置 0");
                    smallIndex = 0;
                }
                cards.add(smallIndex, new SmallNativeAdCard());
            } else if (canLoadNativeAd && canLoadSmallNativeAd) {
                // The small card's index is computed first. A native index that lands on the same
                // slot is moved one further. Example: small position 2 gives index 1; native
                // position 2 also gives 1, which is bumped to 2.
                int smallPosition = smallAdConfig.position;
                int nativeAdEndPosition = smallPosition > 0 ? smallPosition - 1 : 0;
                if (nativeAdEndPosition > cards.size()) {
                    Logger.debugJoined("ADManager", "小原生位置数据超长 默认配置 0");
                    nativeAdEndPosition = 0;
                }
                int nativeAdPosition = adConfig.position;
                int nativeIndex;
                if (nativeAdPosition >= 0) {
                    nativeIndex = nativeAdPosition == 0 ? 0 : nativeAdPosition - 1;
                    if (nativeIndex == nativeAdEndPosition) {
                        nativeIndex++;
                    }
                } else {
                    // A negative native position falls back to index 2, and so does an index
                    // beyond the list size.
                    nativeIndex = 2;
                }
                if (nativeIndex > cards.size()) {
                    Logger.debugJoined("ADManager", "老原生位置数据超长 默认配置 3");
                    nativeIndex = 2;
                }
                Logger.debugJoined("ADManager", "initRecommendList nativeAdPosition:" + nativeIndex + " smallAdPosition:" + nativeAdEndPosition);
                // The card with the lower index is inserted first, so the second index is counted
                // in the list that already holds the first card. Example: 4 cards, small at 1 and
                // native at 2: the small card lands at 1 and the native card directly after it.
                if (nativeAdEndPosition < nativeIndex) {
                    cards.add(nativeAdEndPosition, new SmallNativeAdCard());
                    cards.add(nativeIndex, new NativeAdCard());
                } else {
                    cards.add(nativeIndex, new NativeAdCard());
                    cards.add(nativeAdEndPosition, new SmallNativeAdCard());
                }
            }
            this.recommendList = cards;
            // The adapter receives the same list plus the placement ids, page source, result type
            // and func code it uses for ad binding and events.
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            ResultRecommendAdapter resultRecommendAdapter = new ResultRecommendAdapter(this.recommendList, getApplicationContext());
            this.adapter = resultRecommendAdapter;
            AdLoadViewModel adLoadViewModel = this.viewModel;
            String defaultPlacementId = adLoadViewModel.nativeAdKey;
            String smallPlacementId = adLoadViewModel.smallNativeAdKey;
            resultRecommendAdapter.defaultAdPlacementId = defaultPlacementId;
            resultRecommendAdapter.smallAdPlacementId = smallPlacementId;
            String pageSource = this.fromPage;
            int pageType = this.resultItem.type;
            int funCodeFromMessageCode = adLoadViewModel.funcCode;
            resultRecommendAdapter.pageSource = pageSource;
            resultRecommendAdapter.pageType = pageType;
            resultRecommendAdapter.funcCode = funCodeFromMessageCode;
            this.binding.recyclerView.setAdapter(resultRecommendAdapter);
        }
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) this.binding.headerLayout.getLayoutParams();
        // Flag value 1 is AppBarLayout's SCROLL_FLAG_SCROLL, so the header scrolls away with the
        // list once the list is shown.
        layoutParams.setScrollFlags(1);
        this.binding.headerLayout.setLayoutParams(layoutParams);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        // Replays the RecyclerView's layout animation on its next layout, so the cards animate in
        // when the list becomes visible.
        this.binding.recyclerView.scheduleLayoutAnimation();
        HashMap hashMap = NotificationTypeMap.typeNames;
        String typeName = (String) hashMap.get(this.resultItem.type);
        String funcName = (String) hashMap.get(this.viewModel.funcCode);
        AnalyticsManager.getInstance().logEventWithParams(typeName, SpanUtils.concatTwo(typeName, "_result_page_show"), new String[]{this.fromPage, funcName});
    }

    /**
     * Only the WhatsApp result page prompts. The preference is written before the prompt, so later
     * calls skip the prompt even if the user ignores it.
     */
    public final void showWhatsappShortcutOnce() {
        if (this.resultItem.type == 10 && !Prefs.getBoolean("key_show_whatsapp_shortcut_dialog_once", null, false)) {
            this.shortcutDialogShowing = true;
            Prefs.putBoolean("key_show_whatsapp_shortcut_dialog_once", null, true);
            showWhatsappShortcut();
        }
    }

    /**
     * Gives at most one interstitial until the next onResume clears hasInsertAd. Setting adLoaded
     * stops onBackPressed from offering its extra interstitial afterwards.
     */
    public final void showInsertAd() {
        if (hasInsertAd) {
            Logger.debugJoined("ADManager", "Had shown result insert ad once, abort this insert show action");
            return;
        }
        this.adLoaded = true;
        hasInsertAd = AdManager.getInstance().showInsert(this, this.viewModel.adSceneKey);
    }

    /**
     * Returns true only when the permission dialog was actually shown; the resume chain moves on
     * to the shortcut and five-star steps only on false.
     */
    public final boolean requestNotificationPermission() {
        if (this.notifyPermissionRequested) {
            return false;
        }
        this.notifyPermissionRequested = true;
        if (NotificationHelper.shouldShowDialog()) {
            this.notifyPermissionShown = true;
            NotificationHelper.getInstance().showDialog(this, "result", new ActivityFlagSetter(this, 0));
            return true;
        }
        return false;
    }

    /**
     * Routes by substring of the ad key. Keys with "smallnative" mark the small ad ready. Keys
     * with "bignative" move the state from LOADING to LOADED and leave any other state alone. Any
     * other key, such as "ad_native_junk_clean", signals a shown ad, but only while the page is
     * resumed.
     */
    @Override
    public final void onAdLoaded(String adKey) {
        if (TextUtils.isEmpty(adKey)) {
            return;
        }
        if (adKey.contains("smallnative")) {
            this.viewModel.loadingLiveData.setValue(Boolean.TRUE);
        } else if (adKey.contains("bignative")) {
            if (this.viewModel.stateLiveData.getValue() == AdLoadViewModel.LoadState.LOADING) {
                this.viewModel.stateLiveData.setValue(AdLoadViewModel.LoadState.LOADED);
            }
        } else if (this.isResumed) {
            this.viewModel.shownLiveData.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final boolean shouldShowSplashAd() {
        boolean animating = !this.animationFinished;
        boolean otherAdPending = isAdLoadingShowing() || isAdReady();
        NotificationHelper notificationHelper = NotificationHelper.getInstance();
        BaseDialog permissionDialog;
        boolean permissionDialogShowing = notificationHelper.activity == this
                && (permissionDialog = notificationHelper.dialog) != null && permissionDialog.isDialogShowing();
        BaseDialog ratingDialog = this.fiveStarDialog;
        boolean fiveStarShowing = ratingDialog != null && ratingDialog.isDialogShowing();
        boolean canShowSplash = !otherAdPending && !animating && !this.returnFromSettings && !permissionDialogShowing && !fiveStarShowing;
        Logger.debugJoined("ADManager", "是否正在展示通知栏权限弹窗： " + permissionDialogShowing
                + "是否正在执行过度动画： " + animating
                + "是否正在展示五行好评弹窗： " + fiveStarShowing
                + "是否即将展示其他广告: " + otherAdPending
                + "是否是申请权限的应用返回：" + this.returnFromSettings);
        if (!canShowSplash) {
            Logger.debugJoined("ADManager", "不尝试开屏广告展示");
        }
        // returnFromSettings is one-shot: it is cleared after one check whatever the outcome.
        if (this.returnFromSettings) {
            this.returnFromSettings = false;
        }
        return canShowSplash;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_function_result;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10 && ShortcutHelper.getPinPermissionState() != -1) {
            showWhatsappShortcut();
        }
    }

    @Override
    public final void onAdClick(String adKey) {
        this.isResumed = false;
        if (adKey.equals(this.viewModel.adId)) {
            HashMap hashMap = NotificationTypeMap.typeNames;
            String typeName = (String) hashMap.get(this.resultItem.type);
            String funcName = (String) hashMap.get(this.viewModel.funcCode);
            AnalyticsManager.getInstance().logEventWithParams(typeName, "big_native_click", new String[]{this.fromPage, funcName});
        } else if (adKey.equals(this.viewModel.smallNativeAdKey)) {
            HashMap hashMap = NotificationTypeMap.typeNames;
            String typeName = (String) hashMap.get(this.resultItem.type);
            String funcName = (String) hashMap.get(this.viewModel.funcCode);
            AnalyticsManager.getInstance().logEventWithParams(typeName, "small_native_click", new String[]{this.fromPage, funcName});
        }
        // Only the plain native key contains "_native_": "ad_native_junk_clean" matches, while
        // "ad_smallnative_junk_clean" and "ad_bignative_junk_clean" do not. A click on that ad
        // marks the default ad unloaded and preloads a replacement.
        if (adKey.contains("_native_")) {
            Logger.debugJoined("ADManager", "点击回调，加载展示下一个");
            this.adapter.defaultAdLoaded = false;
            AdManager.getInstance().preloadNative(this, this.viewModel.nativeAdKey);
        }
    }

    @Override
    public final void onBackPressed() {
        // Visibility 0 is View.VISIBLE; while the header is hidden, back presses are ignored.
        if (this.binding.headerLayout.getVisibility() != 0) {
            return;
        }
        if (this.binding.headerLayout.getVisibility() != 0 && this.binding.lottieView.getVisibility() == 0) {
            HashMap hashMap = NotificationTypeMap.typeNames;
            String typeName = (String) hashMap.get(this.resultItem.type);
            String funcName = (String) hashMap.get(this.viewModel.funcCode);
            AnalyticsManager.getInstance().logEventWithParams(typeName, SpanUtils.concatTwo(typeName, "_animation_back"), new String[]{this.fromPage, funcName});
        }
        // Logs a back event from the result list only once the list is visible.
        if (this.binding.recyclerView.getVisibility() == 0) {
            HashMap hashMap = NotificationTypeMap.typeNames;
            String typeName = (String) hashMap.get(this.resultItem.type);
            String funcName = (String) hashMap.get(this.viewModel.funcCode);
            AnalyticsManager.getInstance().logEventWithParams(typeName, SpanUtils.concatTwo(typeName, "_result_page_back"), new String[]{this.fromPage, funcName});
        }
        // This branch runs when no big ad is shown. An extra interstitial replaces the back action
        // only if the list is visible, no interstitial has been shown, one is available for this
        // scene, and the policy check passes against the stored count (default 8).
        if (this.viewModel.stateLiveData.getValue() != AdLoadViewModel.LoadState.SHOW && this.binding.bigAdContainer.getVisibility() != 0) {
            if (this.binding.recyclerView.getVisibility() == 0 && !this.adLoaded
                    && AdManager.getInstance().hasInsertAvailable(this.viewModel.adSceneKey)
                    && AttributionUtils.checkUploadPolicy(Prefs.getInt(8, "key_back_insert_enable_num", null), "ADManager", "back insert")) {
                HashMap hashMap = NotificationTypeMap.typeNames;
                String typeName = (String) hashMap.get(this.resultItem.type);
                String funcName = (String) hashMap.get(this.viewModel.funcCode);
                AnalyticsManager.getInstance().logEventWithParams(typeName, "back_ad_show", new String[]{this.fromPage, funcName});
                Logger.debugJoined("ADManager", "Ready to launch the compensate insert AD, abort this back action");
                if (BaseActivity.isShowAdLoading(this.viewModel.adSceneKey)) {
                    showAdLoading(new AdDismissListener() {
                        @Override
                        public final void onDismiss() {
                            FCResultActivity.this.showInsertAd();
                        }
                    });
                } else {
                    showInsertAd();
                }
                // The back press is used up by the ad, so the page stays open.
                return;
            }
            // MainActivity is started before the page finishes, so backing out of a result returns
            // to the main screen.
            startActivity(MainActivity.createIntent(this, "from_result_page"));
            super.onBackPressed();
            return;
        }
        // While the big ad is shown, back closes the ad instead of leaving the page.
        this.viewModel.stateLiveData.setValue(AdLoadViewModel.LoadState.CLOSE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the same listeners that initViews added, and cancels the close task, so ad
        // callbacks and the task stop reaching this page after it is destroyed.
        ThreadUtils.cancel(this.closeTask);
        AdManager.getInstance().nativeLoadedListeners.remove(this);
        AdManager.getInstance().removeAdListener(this);
        AdManager.getInstance().removeAdListener(this);
        AdManager.getInstance().removeAdListener(this);
        this.binding.recyclerView.removeOnScrollListener(this.scrollListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.binding.lottieView.pauseAnimation();
        ValueAnimator valueAnimator = this.translateAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.translateAnimator.pause();
            if (isFinishing()) {
                this.translateAnimator.cancel();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LottieAnimationView lottieAnimationView = this.binding.lottieView;
        lottieAnimationView.resumeAnimation();
        Animator animator = this.translateAnimator;
        if (animator != null && animator.isPaused()) {
            this.translateAnimator.resume();
        }
        // Clearing hasInsertAd lets showInsertAd display another interstitial after the user comes
        // back.
        if (hasInsertAd) {
            hasInsertAd = false;
        }
        ResultRecommendAdapter resultRecommendAdapter = this.adapter;
        if (resultRecommendAdapter != null && !resultRecommendAdapter.defaultAdLoaded) {
            LiveData<AdLoadViewModel.LoadState> liveData = this.viewModel.stateLiveData;
            // The list is redrawn only when the big ad is neither pending nor shown, so a big ad
            // on screen does not trigger a refresh behind it.
            if (!(liveData.getValue() != null && (liveData.getValue() == AdLoadViewModel.LoadState.PENDING_SHOW || liveData.getValue() == AdLoadViewModel.LoadState.SHOW))) {
                this.adapter.notifyDataSetChanged();
            }
        }
        ResultRecommendAdapter resultRecommendAdapter2 = this.adapter;
        if (resultRecommendAdapter2 != null && !resultRecommendAdapter2.smallAdLoaded) {
            LiveData<AdLoadViewModel.LoadState> liveData = this.viewModel.stateLiveData;
            if (!(liveData.getValue() != null && (liveData.getValue() == AdLoadViewModel.LoadState.PENDING_SHOW || liveData.getValue() == AdLoadViewModel.LoadState.SHOW))) {
                this.adapter.notifyDataSetChanged();
            }
        }
        if (NotificationHelper.isNotificationEnabled()) {
            // Visibility 8 is GONE. When notifications are enabled the banner is hidden once and
            // the foreground notification is started; when they are disabled the banner is shown
            // below the status bar and the screen's top offset.
            if (this.binding.notificationPermView.getVisibility() != 8) {
                this.binding.notificationPermView.setVisibility(8);
                PermanentNotificationManager.getInstance().startForegroundNotification(null);
            }
        } else if (this.binding.notificationPermView.getVisibility() != 0) {
            this.binding.notificationPermView.setVisibility(0);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.notificationPermView.getLayoutParams();
            int exposedScreenTopSafeHeight = ScreenUtils.getStatusBarHeight(this);
            layoutParams.topMargin = ScreenUtils.getTopOffset() + exposedScreenTopSafeHeight;
            this.binding.notificationPermView.setLayoutParams(layoutParams);
            this.binding.notificationPermView.setFrom("result");
        }
        AdManager.getInstance().preloadInsertAd(this, this.viewModel.adSceneKey);
        if (this.firstResume) {
            this.firstResume = false;
        } else {
            if (this.shortcutDialogShowing) {
                Logger.debugJoined("TAG_FCResultActivity", "当前展示快捷方式弹窗，不展示五星弹窗");
                return;
            }
            if (this.notifyPermissionShown) {
                Logger.debugJoined("TAG_FCResultActivity", "已经展示了通知权限dialog,不展示五星弹窗");
                return;
            }
            if (!this.animationFinished) {
                Logger.debugJoined("TAG_FCResultActivity", "过渡动画展示中， 暂时不弹出弹窗");
                return;
            }
            ValueAnimator valueAnimator = this.translateAnimator;
            // An animated fraction below 1 means the header translation is still running, so
            // dialogs wait for a later resume.
            if (valueAnimator != null && valueAnimator.getAnimatedFraction() < 1.0f) {
                Logger.debugJoined("TAG_FCResultActivity", "平移过渡动画展示中， 暂时不弹出弹窗");
                return;
            }
            if (!requestNotificationPermission()) {
                showWhatsappShortcutOnce();
                // The five-star dialog shows only if an earlier attempt was deferred, the shortcut
                // prompt did not just open, and FiveStarHelper allows a rating prompt.
                if (this.pendingFiveStarDialog && !this.shortcutDialogShowing) {
                    this.pendingFiveStarDialog = false;
                    if (FiveStarHelper.shouldShowRating()) {
                        showFiveStarDialog(this);
                    }
                }
            }
        }
    }

    @Override
    public final int getMenuRes() {
        // Only the notification-clean result (type 5) has a menu; every other type returns -1.
        if (this.resultItem.type == 5) {
            return R.menu.notification_clean_menu;
        }
        return -1;
    }

    @Override
    public final int getTitleRes() {
        // Returns 0 when no result item was read from the intent.
        ResultItem resultItem = this.resultItem;
        return resultItem != null ? resultItem.titleRes : 0;
    }

    @Override
    public final void initViews(Bundle bundle) {
        HashMap hashMap = NotificationTypeMap.typeNames;
        String typeName = (String) hashMap.get(this.resultItem.type);
        String funcName = (String) hashMap.get(this.viewModel.funcCode);
        AnalyticsManager.getInstance().logEventWithParams(typeName, SpanUtils.concatTwo(typeName, "_animation_show"), new String[]{this.fromPage, funcName});
        AdLoadViewModel adLoadViewModel = this.viewModel;
        switch (this.resultItem.type) {
            case 1:
                adLoadViewModel.adSceneKey = "ad_insert_junk_clean";
                adLoadViewModel.nativeAdKey = "ad_native_junk_clean";
                adLoadViewModel.smallNativeAdKey = "ad_smallnative_junk_clean";
                adLoadViewModel.adId = "ad_bignative_junk_clean";
                break;
            case 5:
                adLoadViewModel.adSceneKey = "ad_insert_notification_clean";
                adLoadViewModel.nativeAdKey = "ad_native_notification_clean";
                adLoadViewModel.smallNativeAdKey = "ad_smallnative_notificationclean";
                adLoadViewModel.adId = "ad_bignative_notificationclean";
                break;
            case 6:
                adLoadViewModel.adSceneKey = "ad_insert_wifi_security";
                adLoadViewModel.nativeAdKey = "ad_native_wifi_security";
                adLoadViewModel.smallNativeAdKey = "ad_smallnative_wifi_security";
                adLoadViewModel.adId = "ad_bignative_wifi_security";
                break;
            case 7:
                adLoadViewModel.adSceneKey = "ad_insert_duplicate_file";
                adLoadViewModel.nativeAdKey = "ad_native_duplicate_file";
                adLoadViewModel.smallNativeAdKey = "ad_smallnative_duplicatefile";
                adLoadViewModel.adId = "ad_bignative_duplicate_file";
                break;
            case 8:
                adLoadViewModel.adSceneKey = "ad_insert_big_clean";
                adLoadViewModel.nativeAdKey = "ad_native_big_clean";
                adLoadViewModel.smallNativeAdKey = "ad_smallnative_bigfile";
                adLoadViewModel.adId = "ad_bignative_bigfile";
                break;
            case 9:
                adLoadViewModel.adSceneKey = "ad_insert_video_clean";
                adLoadViewModel.nativeAdKey = "ad_native_video_clean";
                adLoadViewModel.smallNativeAdKey = "ad_smallnative_videoclean";
                adLoadViewModel.adId = "ad_bignative_videoclean";
                break;
            case 10:
                adLoadViewModel.adSceneKey = "ad_insert_whatsapp";
                adLoadViewModel.nativeAdKey = "ad_native_whatsapp";
                adLoadViewModel.smallNativeAdKey = "ad_smallnative_whatsapp";
                adLoadViewModel.adId = "ad_bignative_whatsapp";
                break;
            case 11:
                adLoadViewModel.adSceneKey = "ad_insert_virus";
                adLoadViewModel.nativeAdKey = "ad_native_virus";
                adLoadViewModel.smallNativeAdKey = "ad_smallnative_virus";
                adLoadViewModel.adId = "ad_bignative_virus";
                break;
            case 12:
                adLoadViewModel.adSceneKey = "ad_insert_residual";
                adLoadViewModel.nativeAdKey = "ad_native_residual";
                adLoadViewModel.smallNativeAdKey = "ad_smallnative_residual";
                adLoadViewModel.adId = "ad_bignative_residual";
                break;
            case 13:
                adLoadViewModel.adSceneKey = "ad_insert_install";
                adLoadViewModel.nativeAdKey = "ad_native_install";
                adLoadViewModel.smallNativeAdKey = "ad_smallnative_install";
                adLoadViewModel.adId = "ad_bignative_install";
                break;
            case 15:
                adLoadViewModel.adSceneKey = "ad_insert_photo_compress";
                adLoadViewModel.nativeAdKey = "ad_native_photo_compress";
                // Photo compress has no small or big native placement. Its empty keys are ignored
                // by onAdLoaded's empty check.
                adLoadViewModel.smallNativeAdKey = "";
                adLoadViewModel.adId = "";
                break;
            default:
                break;
        }
        // ResultStateObserver gets index 0 for the shown flag, 1 for the small-ad flag and 2 for
        // the load state, and each observer is bound to this page's lifecycle.
        this.viewModel.shownLiveData.observe(this, new ResultStateObserver(this, 0));
        this.viewModel.loadingLiveData.observe(this, new ResultStateObserver(this, 1));
        this.viewModel.stateLiveData.observe(this, new ResultStateObserver(this, 2));
        ResultItem resultItem = this.resultItem;
        if (resultItem != null) {
            this.binding.setModel(resultItem);
        }
        LottieAnimationView lottieAnimationView = this.binding.lottieView;
        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                FCResultActivity fCResultActivity = FCResultActivity.this;
                fCResultActivity.animationFinished = true;
                if (AdManager.getInstance().hasInsertAvailable(fCResultActivity.viewModel.adSceneKey)) {
                    if (BaseActivity.isShowAdLoading(fCResultActivity.viewModel.adSceneKey)) {
                        fCResultActivity.adLoadingShown = true;
                        fCResultActivity.showAdLoading(new AdDismissListener() {
                            @Override
                            public final void onDismiss() {
                                FCResultActivity.this.showInsertAd();
                            }
                        });
                    } else {
                        fCResultActivity.showInsertAd();
                    }
                }
                fCResultActivity.translateAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                fCResultActivity.binding.resultHeader.getTop();
                float lottieWidth = fCResultActivity.binding.lottieView.getWidth();
                fCResultActivity.binding.titleBar.getBottom();
                fCResultActivity.translateAnimator.addUpdateListener(new ResultTranslateUpdateListener(fCResultActivity, lottieWidth));
                fCResultActivity.translateAnimator.addListener(new ResultAnimationListener(fCResultActivity));
                fCResultActivity.translateAnimator.setDuration(400L);
                fCResultActivity.translateAnimator.start();
            }
        };
        lottieAnimationView.addAnimatorListener(animatorListenerAdapter);
        // All three native placements are preloaded, and the state is set to LOADING so a
        // "bignative" load can advance it to LOADED.
        AdManager.getInstance().nativeLoadedListeners.add(this);
        AdManager.getInstance().addAdListener(this);
        AdManager.getInstance().addAdListener(this);
        AdManager.getInstance().addAdListener(this);
        AdManager.getInstance().preloadNative(this, this.viewModel.nativeAdKey);
        AdManager.getInstance().preloadNative(this, this.viewModel.smallNativeAdKey);
        AdManager.getInstance().preloadNative(this, this.viewModel.adId);
        this.viewModel.stateLiveData.setValue(AdLoadViewModel.LoadState.LOADING);
        // The big ad container and its close button start hidden; the close button's click
        // listener uses index 2.
        this.binding.bigAdContainer.setVisibility(View.GONE);
        this.binding.bigAdClose.setVisibility(View.GONE);
        this.binding.bigAdClose.setOnClickListener(new ResultClickListener(this, 2));
        this.binding.recyclerView.addOnScrollListener(this.scrollListener);
        this.binding.notificationPermView.setOnPermClickListener(new ResultDialogCallback(this));
        // The app-open report runs only when the launcher asked for it, passing the source page
        // and the secondary source extra.
        if (getIntent().getBooleanExtra("KEY_NEED_REPORT_OPEN", false)) {
            String stringExtra = getIntent().getStringExtra("KEY_OPEN_FROM_EX2");
            AnalyticsReporter.reportAppOpen(this.fromPage, stringExtra);
        }
    }

    @Override
    public final void onExtraMenuItem(int menuItemId) {
        int type = this.resultItem.type;
        if (type == 5 && menuItemId == R.id.action_setting) {
            FC5NotificationCleanSettingsActivity.start(this, type, this.fromPage);
        }
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.resultItem = (ResultItem) intent.getParcelableExtra("intent_key_result_head_model");
            this.viewModel = new ViewModelProvider(this).get(AdLoadViewModel.class);
            this.viewModel.funcCode = intent.getIntExtra("key_result_page_func_code", 0);
        }
    }

    public final void showWhatsappShortcut() {
        Intent createShortcutIntent = FC10WhatsappActivity.createShortcutIntent(this);
        // When the pin state is not -1 the shortcut is added directly, and returnFromSettings
        // makes the next splash ad check skip once. Otherwise a dialog asks first, and its confirm
        // and cancel buttons use listener indexes 0 and 1.
        if (ShortcutHelper.getPinPermissionState() != -1) {
            this.returnFromSettings = true;
            ShortcutHelper.addShortcut(this, createShortcutIntent, getString(R.string.txt_title_fc10_whatsapp), BitmapFactory.decodeResource(getResources(), R.mipmap.icon_whatsapp_shortcut));
            return;
        }
        // The dialog is kept in a field, so the shortcut click listeners can reach it.
        ShortcutDialog dialog = new ShortcutDialog(this);
        this.shortcutDialog = dialog;
        ResultClickListener resultClickListener = new ResultClickListener(this, 0);
        dialog.confirmButton.setOnClickListener(resultClickListener);
        this.shortcutDialog.cancelButton.setOnClickListener(new ResultClickListener(this, 1));
        this.shortcutDialog.show();
        // The popup event uses the fixed category "whatsapp" and the page source, with the func
        // code's name from the type map.
        AnalyticsManager.getInstance().logEventWithParams("whatsapp", "shortcut_popup_show", new String[]{this.fromPage, (String) NotificationTypeMap.typeNames.get(this.viewModel.funcCode)});
    }
}
