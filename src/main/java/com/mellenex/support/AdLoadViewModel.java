package com.mellenex.support;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Ad loading state for observers. Each LiveData holds no value until first set.
 */
public class AdLoadViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> shownLiveData = new MutableLiveData<>();
    public final MutableLiveData<LoadState> stateLiveData = new MutableLiveData<>();
    public String adId;
    public String placementId;
    /** Ad keys of the result page: insert, native and small native (adId is the big native). */
    public String adSceneKey;
    public String nativeAdKey;
    public String smallNativeAdKey;
    /** The function code the result page was opened for (key_result_page_func_code). */
    public int funcCode;

    public String title;
    public String message;
    public int retryCount;
    /**
     * Default timeout of 3000 ms, that is 3 seconds.
     */
    public long timeoutMillis = 3000L;

    public enum LoadState {
        LOADING, LOADED, PENDING_SHOW, SHOW, CLOSE
    }
}
