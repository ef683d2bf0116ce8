/*
 * Runnable that, when run, calls one of two static DelayMetCommandHandler methods on the stored
 * handler, chosen by the action code.
 */
package com.mellenex.support;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetTask implements Runnable {
  public final int action;
  public final DelayMetCommandHandler handler;

  public DelayMetTask(DelayMetCommandHandler
                       handler, int i) {
    this.action = i;
    this.handler = handler;
  }

  @Override
  public final void run() {
    // Actions 0, 1 and 2 all call b; any other value, negative ones included, calls a.
    switch (this.action) {
      case 0:
        DelayMetCommandHandler.b(this.handler);
        return;
      case 1:
        DelayMetCommandHandler.b(this.handler);
        return;
      case 2:
        DelayMetCommandHandler.b(this.handler);
        return;
      default:
        DelayMetCommandHandler.a(this.handler);
        return;
    }
  }
}
