/*
 * Runs one of two actions picked by an integer kind. Kind 0 casts the payload and passes it to a
 * static helper; any other kind casts it to Task2 and executes it.
 */
package com.mellenex.support;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public ActionRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The payload's type must match the kind, or the cast throws ClassCastException when run.
        switch (kind) {
            case 0:
                com.vungle.ads.internal.util.a.a((com.vungle.ads.internal.util.a) payload);
                break;
            default:
                ((Task2) payload).execute();
                break;
        }
    }
}
