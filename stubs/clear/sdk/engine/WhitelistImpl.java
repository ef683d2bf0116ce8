// Stand-in for the vendor cleaning SDK: whitelists kept in the app's SharedPreferences, one list per kind
// (0 = default process list, empty here; 1 = process list; 2 = trash list).
package clear.sdk.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.qihoo.cleandroid.sdk.i.whitelist.IWhitelist;
import com.qihoo.cleandroid.sdk.i.whitelist.WhitelistInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WhitelistImpl implements IWhitelist {
    private final Context context;
    private int kind = -1;
    private final List<WhitelistInfo> entries = new ArrayList<>();

    public WhitelistImpl(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("clear_sdk_whitelist", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void init(int kind) {
        this.kind = kind;
        entries.clear();
        if (kind == 0 || context == null) {
            return;
        }
        Set<String> set = prefs().getStringSet("list_" + kind, null);
        if (set == null) {
            return;
        }
        for (String line : set) {
            String[] p = line.split("\t", -1);
            if (p.length < 4) {
                continue;
            }
            try {
                WhitelistInfo w = new WhitelistInfo();
                w.type = Integer.parseInt(p[0]);
                w.flag = Integer.parseInt(p[1]);
                w.value = p[2].isEmpty() ? null : p[2];
                w.packageName = p[3].isEmpty() ? null : p[3];
                w.desc = p.length > 4 && !p[4].isEmpty() ? p[4] : null;
                entries.add(w);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    private static String key(WhitelistInfo w) {
        return w.type + "|" + w.value + "|" + w.packageName;
    }

    @Override
    public synchronized List<WhitelistInfo> getWhitelist() {
        return new ArrayList<>(entries);
    }

    @Override
    public synchronized boolean insert(WhitelistInfo info) {
        if (info == null) {
            return false;
        }
        remove(info);
        entries.add(info);
        return true;
    }

    @Override
    public synchronized boolean remove(WhitelistInfo info) {
        if (info == null) {
            return false;
        }
        String k = key(info);
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (key(entries.get(i)).equals(k)) {
                entries.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized boolean save() {
        if (context == null || kind <= 0) {
            return false;
        }
        Set<String> set = new HashSet<>();
        for (WhitelistInfo w : entries) {
            set.add(w.type + "\t" + w.flag + "\t" + n(w.value) + "\t" + n(w.packageName) + "\t" + n(w.desc).replace('\t', ' '));
        }
        return prefs().edit().putStringSet("list_" + kind, set).commit();
    }

    private static String n(String s) {
        return s == null ? "" : s;
    }

    @Override
    public synchronized void destroy() {
        entries.clear();
    }
}
