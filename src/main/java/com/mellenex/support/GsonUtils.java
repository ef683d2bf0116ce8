package com.mellenex.support;

import com.google.gson.Gson;

/**
 * The shared Gson instance.
 */
public final class GsonUtils {
    public static final Gson gson = new Gson();

    private GsonUtils() {
    }
}
