/*
 * Supplies PushManager with the ordered cycle of push types and the saved position in that cycle,
 * all read from and written to Prefs in push_global_config_file.
 */
package com.mellenex.support;

import com.fendalia.lib.log.Logger;

import java.util.Arrays;
import java.util.HashMap;

public class PushCycleConfig extends PushManager {

    public static PushCycleConfig INSTANCE;

    @Override
    public final int[] getPushIds() {
        // 读取静态字段以触发 PushConfigStore 的初始化
        HashMap<String, Integer> idMap = PushConfigStore.pushIdsByType;
        int[] allCycles = PushConfigStore.parseIntArray(Prefs.getString("key_all_cycle", "", "push_global_config_file"));
        // When parseIntArray gives null, the built-in list of seven push types is used.
        if (allCycles == null) {
            Logger.debugJoined("TAG_PushMgr", "未获取到服务器数据，使用本地默认");
            allCycles = new int[]{11001, 11003, 11006, 11007, 11008, 11009, 11010};
        }
        Logger.debugJoined("TAG_PushMgr", "大循环：" + Arrays.toString(allCycles));
        return allCycles;
    }

    @Override
    public final int getCycleCount() {
        // 读取静态字段以触发 PushConfigStore 的初始化
        HashMap<String, Integer> idMap = PushConfigStore.pushIdsByType;
        int index = -1;
        // Stored values of -2 or lower are rewritten to -1 and reported as -1. A saved -5 returns
        // -1, a saved 3 returns 3, and a missing key returns the default -1.
        if (Prefs.getInt(-1, "key_last_big_cycle_push_index", "push_global_config_file") <= -2) {
            Prefs.putInt(-1, "key_last_big_cycle_push_index", "push_global_config_file");
        } else {
            index = Prefs.getInt(-1, "key_last_big_cycle_push_index", "push_global_config_file");
        }
        return index;
    }

    @Override
    public final void saveIndex(int index) {
        // 读取静态字段以触发 PushConfigStore 的初始化
        HashMap<String, Integer> idMap = PushConfigStore.pushIdsByType;
        // Writes the value unchecked, so anything below -1 is only corrected on the next
        // getCycleCount.
        Prefs.putInt(index, "key_last_big_cycle_push_index", "push_global_config_file");
    }
}
