// Stand-in for Glide type ImageTarget (missing from the tree): only the members that com.mellenex.support.GlideImageTarget names, in branches no job runs.
package com.mellenex.support;

import android.graphics.drawable.Drawable;

public abstract class ImageTarget {
    public abstract void onLoadStarted(Drawable placeholder);

    public abstract void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition);
}
