// Stand-in for Glide type ResultListener (missing from the tree): only the members that com.mellenex.support.EmptyAdInterceptor names, in branches no job runs.
package com.mellenex.support;

import com.bumptech.glide.load.Key;

public interface ResultListener {
    void setMode(int mode);

    void reset();

    CachedItem<?> getItem(Key key);

    void setListener(Listener listener);

    CachedItem<?> putItem(Key key, CachedItem<?> value);

    interface Listener {
        void onItemChanged(CachedItem<?> item);
    }
}
