/*
 * Click handler for a TrashNode row that reports the opposite of the row's captured checked state
 * to the owning adapter's CheckListener. The state is fixed when the listener is built, so every
 * click reports the same value until a new listener replaces this one.
 */
package com.mellenex.support;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final AdapterBase owner;
    public final TrashNode item;
    public final boolean checked;

    public ItemClickListener(AdapterBase owner, TrashNode item, boolean checked, int i) {
        this.kind = i;
        this.owner = owner;
        this.item = item;
        this.checked = checked;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        TrashNode trashNode = this.item;
        boolean checked = this.checked;
        AdapterBase adapterBase = this.owner;
        // Both branches run the same code, so kind does not change the outcome.
        switch (i) {
            case 0:
                AdapterBase.CheckListener checkListener = adapterBase.checkListener;
                // A null listener makes the click do nothing; otherwise checked=true reports
                // false, and checked=false reports true.
                if (checkListener != null) {
                    checkListener.onCheckChanged(trashNode, !checked);
                }
                return;
            default:
                AdapterBase.CheckListener checkListener2 = adapterBase.checkListener;
                if (checkListener2 != null) {
                    checkListener2.onCheckChanged(trashNode, !checked);
                }
                return;
        }
    }
}
