/*
 * Pre-draw listener that forwards to one of two static handlers by kind: 0 selects the first and
 * any other value the second. The handler's boolean is returned as is, and false cancels the
 * current drawing pass.
 */
package com.mellenex.support;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;
    public final Object target;

    public PreDrawListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        switch (kind) {
            case 0:
                return com.applovin.impl.mediation.nativeAds.a.c.b((com.applovin.impl.mediation.nativeAds.a.c) target);
            default:
                return com.vungle.ads.internal.c.a((com.vungle.ads.internal.c) target);
        }
    }
}
