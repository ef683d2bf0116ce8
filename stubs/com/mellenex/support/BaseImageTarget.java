// Stand-in for Glide type BaseImageTarget (missing from the tree): only the members that com.mellenex.support.BitmapTarget names, in branches no job runs.
package com.mellenex.support;

import android.graphics.drawable.Drawable;

public abstract class BaseImageTarget {
    public abstract void f(Drawable placeholder);

    public abstract void g(Object resource, com.bumptech.glide.request.transition.Transition transition);
}
