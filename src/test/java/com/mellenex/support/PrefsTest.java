package com.mellenex.support;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void argumentOrdersAndFilesAreKeptApart() {
        // putInt(value, key, file) / getInt(def, key, file)
        Prefs.putInt(7, "k_int", "push_global_config_file");
        assertEquals(7, Prefs.getInt(0, "k_int", "push_global_config_file"));
        // Another file (and the default file, null) does not see the value.
        assertEquals(-1, Prefs.getInt(-1, "k_int", null));

        // putBoolean(key, file, value) / getBoolean(key, file, def)
        Prefs.putBoolean("k_bool", "__global_config__", true);
        assertTrue(Prefs.getBoolean("k_bool", "__global_config__", false));
        assertFalse(Prefs.getBoolean("k_bool", null, false));

        // putLong/putString(key, value, file) / getLong/getString(key, def, file)
        Prefs.putLong("k_long", 42L, null);
        assertEquals(42L, Prefs.getLong("k_long", 0L, null));
        Prefs.putString("k_str", "v", null);
        assertEquals("v", Prefs.getString("k_str", "", null));
        assertEquals("d", Prefs.getString("missing", "d", null));
    }
}
