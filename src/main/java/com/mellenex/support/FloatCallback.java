/*
 * Single-method callback that receives one float value per onProgress call.
 */
package com.mellenex.support;

public interface FloatCallback {

    void onProgress(float f);
}
