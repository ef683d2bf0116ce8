package com.mellenex.support;

import java.util.List;

/**
 * Callback of one virus-scan stage: start, progress 0-100, and its findings (never null).
 */
public interface ScanResultCallback {
    void onStart();

    void onProgress(int progress);

    void onFinished(List<ListItem> results);
}
