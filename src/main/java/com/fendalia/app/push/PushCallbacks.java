/*
 * Groups an empty Listener interface and an empty Holder class; neither declares any members.
 */
package com.fendalia.app.push;

public class PushCallbacks {

    public interface Listener {
    }

    public static class Holder {
    }
}
