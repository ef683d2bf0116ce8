package com.mellenex.support;

import android.content.DialogInterface;
import android.net.Uri;

import com.applovin.impl.mediation.debugger.b_2;

/**
 * Dialog click listener that sends each click to one of four static handlers chosen by kind,
 * passing along the stored target, the dialog and the button index.
 */
public final class ClickHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target ;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Kinds 0, 1 and 2 each pick their own handler and cast target to its type. Any other kind
        // goes to the last handler, so a target of the wrong type fails with ClassCastException.
        switch (kind) {
            case 0:
                b_2.a((b_2) target, dialogInterface, i);
                return;
            case 1:
                com.applovin.impl.privacy.a.c.c((Uri) target, dialogInterface, i);
                return;
            case 2:
                com.applovin.impl.sdk.b.b.f((Runnable) target, dialogInterface, i);
                return;
            default:
                com.vungle.ads.internal.presenter.b.b((com.vungle.ads.internal.presenter.b) target, dialogInterface, i);
                return;
        }
    }
}
