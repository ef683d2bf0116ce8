/*
 * Holds a screen's state and progress as LiveData, both starting at 0; the setters go through set,
 * so any thread may call them.
 */
package com.mellenex.support;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base view model of a feature screen: its state and its progress (0-100).
 */
public class ProgressViewModel extends ViewModel {
    public final MutableLiveData<Integer> state = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> progress = new MutableLiveData<>(0);

    public void setState(int value) {
        set(state, value);
    }

    public void setProgress(int value) {
        set(progress, value);
    }

    /**
     * setValue is only allowed on the main thread; elsewhere postValue queues the change, and fast
     * repeated posts may deliver only the last value.
     */
    public static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
