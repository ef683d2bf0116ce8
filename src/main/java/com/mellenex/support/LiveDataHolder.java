package com.mellenex.support;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds title and message LiveData; both fields start as null.
 */
public class LiveDataHolder extends ProgressViewModel {
    public MutableLiveData<String> titleLiveData;
    public MutableLiveData<String> messageLiveData;
    /** The cleaned size shown on the junk screen, as number and unit. */
    public MutableLiveData<String> sizeValue;
    public MutableLiveData<String> sizeUnit;

    public LiveDataHolder() {
    }
}
