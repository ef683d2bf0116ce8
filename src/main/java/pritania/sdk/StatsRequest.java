package pritania.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellenex.support.StatsConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * One statistics upload: counters (addEvent) and log records (payload) with the request's filter
 * and header fields. The SDK's upload is switched off and no server is configured, so upload()
 * sends nothing and reports failure, which keeps the local counters.
 */
public class StatsRequest {
    public final Context context;
    public final String code;
    public final Map<String, String> filter;
    public final Map<String, String> header;
    public final JSONObject payload = new JSONObject();
    public final JSONArray events = new JSONArray();
    public String updateUrl;
    public String logUrl;

    public interface UploadCallback {
        void onComplete(boolean doClean);
    }

    public StatsRequest(Context context, String code, Map<String, String> filter, Map<String, String> header) {
        this.context = context;
        this.code = code;
        this.filter = filter;
        this.header = header;
    }

    /** A random id made once and kept in the "pic_qdas_time" preferences. */
    public static String getUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pic_qdas_time", StatsConfig.mode);
        String id = sp.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("uuid", id).apply();
        }
        return id;
    }

    public void addEvent(String event, Map<String, String> extras, Integer count) {
        try {
            JSONObject o = new JSONObject();
            o.put("event", event);
            if (extras != null) {
                o.put("extras", new JSONObject(extras));
            }
            o.put("count", count == null ? 0 : count);
            events.put(o);
        } catch (Exception ignored) {
        }
    }

    public void upload(UploadCallback callback) {
        if (callback != null) {
            callback.onComplete(false);
        }
    }
}
