/*
 * Holds four references and an int mode, and on run passes all four, unchanged and in the same
 * order, to one of three static methods of q.a that the mode selects.
 */
package com.mellenex.support;

public final class MediaSourceDispatchTask implements Runnable {

  public final com.applovin.exoplayer2.h.q.a owner;
  public final com.applovin.exoplayer2.h.q listener;
  public final com.applovin.exoplayer2.h.j source;
  public final int mode;
  public final com.applovin.exoplayer2.h.m options;

  /**
   * The mode comes last here, after options, unlike the field order.
   */
  public MediaSourceDispatchTask(com.applovin.exoplayer2.h.q.a owner, com.applovin.exoplayer2.h.q listener, com.applovin.exoplayer2.h.j source, com.applovin.exoplayer2.h.m options, int i) {
    this.mode = i;
    this.owner = owner;
    this.listener = listener;
    this.source = source;
    this.options = options;
  }

  @Override
  public final void run() {
    // 0 calls a, 1 calls b, and any other value, such as 2 or -1, falls to e.
    switch (this.mode) {
      case 0:
        com.applovin.exoplayer2.h.q.a.a(this.owner, this.listener, this.source, this.options);
        return;
      case 1:
        com.applovin.exoplayer2.h.q.a.b(this.owner, this.listener, this.source, this.options);
        return;
      default:
        com.applovin.exoplayer2.h.q.a.e(this.owner, this.listener, this.source, this.options);
        return;
    }
  }
}
