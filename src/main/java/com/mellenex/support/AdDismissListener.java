package com.mellenex.support;

/**
 * Called when the ad-loading countdown dialog ends (BaseActivity.showAdLoading).
 */
public interface AdDismissListener {
    void onDismiss();
}
