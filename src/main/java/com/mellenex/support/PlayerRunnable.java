/*
 * Runnable that makes one of two calls on a player, chosen at construction: action 0 passes the
 * player to the static u, and any other action calls nt on it.
 */
package com.mellenex.support;

public final class PlayerRunnable implements Runnable {
    
    public final com.applovin.exoplayer2.ui.f player;
    
    public final int action;
    
    public PlayerRunnable(com.applovin.exoplayer2.ui.f player, int action) {
        this.action = action;
        
        this.player = player;
    }
    
    @Override 
    public final void run() {
        int action = this.action;
        com.applovin.exoplayer2.ui.f player = this.player;
        if (action != 0) {
            player.nt();
        } else {
            com.applovin.exoplayer2.ui.f.u(player);
        }
    }

}
