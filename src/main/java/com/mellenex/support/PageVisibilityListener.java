/*
 * Callbacks that receive a ListItem when its page is shown or hidden.
 */
package com.mellenex.support;

public interface PageVisibilityListener {
    void onPageShown(ListItem listItem);

    void onPageHidden(ListItem listItem);
}
