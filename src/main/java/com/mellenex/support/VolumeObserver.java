/*
 * Turns each content change notification into a reading of the music stream volume as a fraction
 * from 0 to 1. onChange reports to volumeListener only when that fraction differs from lastVolume
 * and then stores it, so repeated notifications at the same level stay silent. The Handler given
 * to the constructor decides which thread onChange runs on.
 */
package com.mellenex.support;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * 监听音量变化
 */
public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    /**
     * Starts at 0, so a first change that still reads 0 is not reported.
     */
    public float lastVolume;
    public final Context context;
    public final VolumeConfig volumeConfig;
    public final ProgressListener volumeListener;

    /**
     * 初始化
     */
    public VolumeObserver(final Handler handler, final Context context, VolumeConfig config,
                          ProgressListener listener) {
        super(handler);
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        volumeConfig = config;
        volumeListener = listener;
    }

    /**
     * 获得当前的音量
     *
     * @return 取值范围：[0.0, 1.0]
     */
    public final float getVolumeFraction() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        float result = 0;
        // A zero or negative max, or a volume of 0, gives 0. Otherwise 7 of 15, for example, gives
        // about 0.467, and the result is clamped to at most 1.
        if (max > 0 && current > 0) {
            result = (float) current / max;
            result = result > 1 ? 1 : result;
        }

        return result;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float current = getVolumeFraction();
        // Exact float comparison: any step in the integer volume changes the fraction, so each
        // step is reported.
        boolean isChanged = current != lastVolume;
        if (isChanged) {
            lastVolume = current;
            volumeListener.onProgress(lastVolume);
        }
    }
}
