package com.fendalia.lib.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator used while cleaned rows are removed one by one: slower removals so each row is
 * seen leaving.
 */
public class RemoveItemAnimator extends DefaultItemAnimator {
    public RemoveItemAnimator() {
        setRemoveDuration(400L);
        setMoveDuration(300L);
    }
}
