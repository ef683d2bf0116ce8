package com.mellenex.support;

import androidx.lifecycle.MutableLiveData;

/**
 * Model of the virus scan screen: status text, progress (0 to 300 over the three stages) and a
 * done flag that the screen observes.
 */
public class ScanViewModel extends ProgressViewModel {
    public final MutableLiveData<String> statusLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> doneLive = new MutableLiveData<>();
    public ScanViewModel() {
    }
}
