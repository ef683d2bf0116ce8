// Stand-in for Glide internal com.bumptech.glide.request.target.e: only the members that com.mellenex.support.DrawableTarget names, in branches no job runs.
package com.bumptech.glide.request.target;

public abstract class e<T> {
    public abstract T l(T resource);
}
