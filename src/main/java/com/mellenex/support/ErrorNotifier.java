/*
 * Runnable that holds a dispatcher and an exception, and when run passes both to one of two static
 * methods chosen by mode, so the call can be queued and made later.
 */
package com.mellenex.support;

public final class ErrorNotifier implements Runnable {

  public final com.applovin.exoplayer2.b.g.a callback;
  public final Exception error;
  public final int mode;

  public ErrorNotifier(com.applovin.exoplayer2.b.g.a dispatcher, Exception exc, int i) {
    this.mode = i;
    this.callback = dispatcher;
    this.error = exc;
  }

  @Override
  public final void run() {
    // Mode 0 calls d; any other mode value falls to the default and calls a.
    switch (this.mode) {
      case 0:
        com.applovin.exoplayer2.b.g.a.d(this.callback, this.error);
        return;
      default:
        com.applovin.exoplayer2.b.g.a.a(this.callback, this.error);
        return;
    }
  }
}
