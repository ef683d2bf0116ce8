/*
 * Single-method callback that receives a string argument when an ad is clicked.
 */
package com.mellenex.support;

public interface AdClickListener {
    public void onAdClick(String dot);
}
