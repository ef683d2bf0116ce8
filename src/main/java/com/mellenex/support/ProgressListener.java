/*
 * A single-method callback that receives progress as a float value.
 */
package com.mellenex.support;

public interface ProgressListener {
    void onProgress(float progress);
}
