/*
 * Receives attach and detach notices for Glide lifecycle listeners, each requiring a non-null
 * target.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

public interface SizeListener {

    void onAttached(@NonNull com.bumptech.glide.manager.LifecycleListener target);

    void onDetached(@NonNull com.bumptech.glide.manager.LifecycleListener target);
}
