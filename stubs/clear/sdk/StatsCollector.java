// Stand-in for the vendor cleaning SDK: the SDK's usage statistics. Nothing is sent anywhere: values are kept in memory only and save() drops them.
package clear.sdk;

import java.util.HashMap;
import java.util.Map;

public class StatsCollector {
    private static final StatsCollector INSTANCE = new StatsCollector();
    private final Map<String, Map<String, String>> values = new HashMap<>();

    public static StatsCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void collect(String group, String key, String value) {
        Map<String, String> map = values.get(group);
        if (map == null) {
            map = new HashMap<>();
            values.put(group, map);
        }
        map.put(key, value);
    }

    public synchronized String get(String group, String key) {
        Map<String, String> map = values.get(group);
        return map == null ? null : map.get(key);
    }

    public synchronized void save(String group) {
        values.remove(group);
    }
}
