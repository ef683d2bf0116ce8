/*
 * Runnable whose run raises and catches a NullPointerException, then returns with no other effect.
 */
package com.fendalia.app.push;

class SilentTask implements Runnable {

    @Override
    public final void run() {
        try {
            throw null;
        } catch (Exception e) {
            return;
        }
    }
}
