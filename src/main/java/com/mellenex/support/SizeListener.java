package com.mellenex.support;

import androidx.annotation.NonNull;

/**
 * Both callbacks receive the non-null LifecycleListener being attached or detached.
 */
public interface SizeListener {

    void onAttached(@NonNull LifecycleListener target);

    void onDetached(@NonNull LifecycleListener target);
}
