/*
 * Runnable that calls one of four static helpers on the same target, chosen by the index given at
 * construction. Indices 0, 1 and 2 each select their own helper, and every other index falls
 * through to the default one.
 */
package com.mellenex.support;

public final class UtilsTaskRunner implements Runnable {
    public final int index;
    public final com.applovin.impl.sdk.utils.u.a target;

    public UtilsTaskRunner(com.applovin.impl.sdk.utils.u.a target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int index = this.index;
        com.applovin.impl.sdk.utils.u.a target = this.target;
        switch (index) {
            case 0:
                com.applovin.impl.sdk.utils.u.f(target);
                return;
            case 1:
                com.applovin.impl.sdk.utils.u.g(target);
                return;
            case 2:
                com.applovin.impl.sdk.utils.u.h(target);
                return;
            default:
                com.applovin.impl.sdk.utils.u.e(target);
                return;
        }
    }
}
