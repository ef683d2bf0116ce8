/*
 * Runnable that passes a stored Uri and ImageView to one of two static image helpers in l; the
 * constructor used picks which one.
 */
package com.mellenex.support;

import android.net.Uri;
import android.widget.ImageView;

public final class ImageLoadAction implements Runnable {

    public final int opcode;

    public final Uri uri;
    public final ImageView imageView;

    /**
     * ImageView-first argument order sets opcode 0, so run calls l.e.
     */
    public ImageLoadAction(ImageView imageView, Uri uri) {
        this.opcode = 0;
        this.imageView = imageView;
        this.uri = uri;
    }

    /**
     * Uri-first argument order sets opcode 1, so run calls l.d; swapping the arguments at a call
     * site changes the helper that runs.
     */
    public ImageLoadAction(Uri uri, ImageView imageView) {
        this.opcode = 1;
        this.uri = uri;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        int methodCode = opcode;
        Uri uri = this.uri;
        ImageView imageView = this.imageView;
        switch (methodCode) {
            case 0:
                com.applovin.impl.sdk.utils.l.e(uri, imageView);
                return;
            default:
                com.applovin.impl.sdk.utils.l.d(uri, imageView);
                return;
        }
    }
}
