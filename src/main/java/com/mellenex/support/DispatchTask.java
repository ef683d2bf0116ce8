/*
 * A Runnable that forwards its owner and string argument to one of three static DispatchHost
 * handlers, chosen by mode. Mode 0 selects handlePrimary, mode 1 selects handleSecondary, and any
 * other value selects handleFallback.
 */
package com.mellenex.support;

public final class DispatchTask implements Runnable {
    public final String argument;
    public final int mode;
    public final DispatchHost owner;

    @Override
    public final void run() {
        int i = this.mode;
        String str = this.argument;
        DispatchHost owner = this.owner;
        // Each case returns at once, so exactly one handler runs per run() call.
        switch (i) {
            case 0:
                DispatchHost.handlePrimary(owner, str);
                return;
            case 1:
                DispatchHost.handleSecondary(owner, str);
                return;
            default:
                DispatchHost.handleFallback(owner, str);
                return;
        }
    }

    public DispatchTask(DispatchHost owner, String argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }
}
