package com.mellenex.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences holding the cleaning SDK languages whose data has already been fetched.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore() {
        preferences = AppContextHolder.appContext.getSharedPreferences("clear_sdk_multi_lang", Context.MODE_PRIVATE);
    }
}
