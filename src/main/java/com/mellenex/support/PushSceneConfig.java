package com.mellenex.support;

import com.fendalia.lib.log.Logger;

import java.util.Arrays;

/**
 * Push ids for scene pushes (install, uninstall, wifi and the other special scenes), with its own
 * saved cycle index.
 */
public class PushSceneConfig extends PushManager {

    public static PushSceneConfig INSTANCE;

    @Override
    public final int[] getPushIds() {
        int[] ids = PushConfigStore.getSpecialSceneIds();
        Logger.debugJoined("TAG_PushMgr", "scene push: " + Arrays.toString(ids));
        return ids;
    }

    @Override
    public final int getCycleCount() {
        int index = Prefs.getInt(-1, "key_last_scene_push_index", "push_global_config_file");
        if (index <= -2) {
            Prefs.putInt(-1, "key_last_scene_push_index", "push_global_config_file");
            return -1;
        }
        return index;
    }

    @Override
    public final void saveIndex(int index) {
        Prefs.putInt(index, "key_last_scene_push_index", "push_global_config_file");
    }
}
