/*
 * A Runnable holding an owner of type p and an opCode. run() passes the owner to p.a when opCode
 * is 0 and to p.b for any other value.
 */
package com.mellenex.support;

import com.applovin.impl.sdk.e.p;

public final class PoolTask implements Runnable {
    public final int opCode;
    public final p owner;

    public PoolTask(p owner, int opCode) {
        this.opCode = opCode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                p.a(this.owner);
                return;
            default:
                p.b(this.owner);
                return;
        }
    }
}
