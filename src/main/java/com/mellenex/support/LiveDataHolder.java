package com.mellenex.support;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds title and message LiveData; both fields start as null.
 */
public class LiveDataHolder extends ProgressViewModel {
    public MutableLiveData<String> titleLiveData;
    public MutableLiveData<String> messageLiveData;

    public LiveDataHolder() {
    }
}
