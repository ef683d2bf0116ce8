/*
 * Records usage counters and error reports in app-private storage and sends them to a stats
 * server. Counters live in the pic_qdas shared preferences as key-to-count entries, and error
 * reports are appended as JSON lines to the o_c_q_d_l_g_pic file in the files directory. Past its
 * opening check, scheduleUpload allows an upload once every 8 hours and runs uploadStatistics on a
 * new thread. uploadStatistics builds a StatsRequest from the counters and the records loaded by
 * StatsConfig and sends it. When the request's callback passes true, the counter preferences are
 * cleared and the error log file is deleted.
 */
package pritania.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.mellenex.support.AppLog;
import com.mellenex.support.ByteEncoder;
import com.mellenex.support.EmptyBytes;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.ErrorLog;
import com.mellenex.support.FileDeleter;
import com.mellenex.support.JsonExtHelper;
import com.mellenex.support.NumberFormats;
import com.mellenex.support.PhotoSimilarBytes;
import com.mellenex.support.ServerConfig;
import com.mellenex.support.StatsConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsUploader {
    /**
     * -1 means the code has not been computed yet; uploadStatistics fills it once and reuses it
     * for later requests.
     */
    public static int cachedCode = -1;

    public static void incrementCounter(Context context, String statsCode) {
        // Counting is switched off: this check always returns.
        if (TextUtils.isEmpty(null)) {
            return;
        }
        if (context == null) {
            return;
        }
        int mode = StatsConfig.mode;
        Context context2 = context;
        // Mode 4 is MODE_MULTI_PROCESS, which makes each open recheck for changes written by other
        // processes; pic_qdas is opened with this mode everywhere here.
        SharedPreferences sp = context2.getSharedPreferences("pic_qdas", 4);
        SharedPreferences.Editor edit = sp.edit();
        // Each call adds 1 to the count under the code key, starting from 0; commit() writes to
        // disk before returning.
        edit.putInt(statsCode, sp.getInt(statsCode, 0) + 1);
        edit.commit();
    }

    public static void saveErrorLog(Context context, String error, java.lang.Throwable exception) {
        String cn;
        // Nothing is written for a null context or for an exception whose stack trace is empty.
        if (context != null) {
            int mode = StatsConfig.mode;
            StackTraceElement[] stackTrace = exception.getStackTrace();
            if (stackTrace == null || stackTrace.length == 0) {
                cn = "";
            } else {
                StringBuffer sb = new StringBuffer();
                sb.append(exception.toString());
                sb.append("\r\n");
                // At most 5 frames are kept: a 12-frame trace yields the exception's toString line
                // plus its first 5 frames, each ended by CRLF.
                int loopTime = stackTrace.length > 5 ? 5 : stackTrace.length;
                int i = 0;
                while (i < loopTime) {
                    sb.append(stackTrace[i].toString());
                    sb.append("\r\n");
                    i++;
                }
                cn = sb.toString();
            }
            if (!TextUtils.isEmpty(cn)) {
                long nowTime = System.currentTimeMillis();
                String ret = null;
                JSONObject jsonarray = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(ret)) {
                        jsonarray.put("logcat", URLEncoder.encode(ret, "utf-8"));
                    }
                    // URL-encoding as UTF-8 turns each CRLF into %0D%0A in the stored text.
                    jsonarray.put("stacktrace", URLEncoder.encode(cn, "utf-8"));
                    jsonarray.put("time", nowTime);
                    jsonarray.put("level", "e");
                    jsonarray.put("activity", error);
                    JsonExtHelper.putExt(jsonarray, "vn", "2.0.1");
                } catch (JSONException e) {
                    // A failure while filling fields is logged, and the partly filled object is
                    // still written below.
                    ErrorLog.logError("vd2", e);
                } catch (UnsupportedEncodingException e2) {
                    ErrorLog.logError("vd2", e2);
                } catch (Throwable e3) {
                    ErrorLog.logError("vd2", e3);
                }
                ArrayList arrayList = new ArrayList();
                arrayList.add(jsonarray.toString());
                File f = new File(context.getFilesDir().getAbsolutePath(), "o_c_q_d_l_g_pic");
                // Over 1048576 bytes (1 MiB), the old log is deleted before appending, so the file
                // restarts holding just this entry.
                if (f.exists() && f.length() > 1048576) {
                    f.delete();
                }
                if (arrayList.size() != 0) {
                    BufferedWriter bufferedWriter = null;
                    try {
                        // Opened in append mode; each entry is one JSON object followed by a
                        // newline.
                        bufferedWriter = new BufferedWriter(new FileWriter(new File(context.getFilesDir().getAbsolutePath(), "o_c_q_d_l_g_pic"), true));
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            bufferedWriter.write(((String) it.next()) + "\n");
                        }
                        bufferedWriter.flush();
                        if (bufferedWriter != null) {
                            try {
                                bufferedWriter.close();
                            } catch (Exception e4) {
                            }
                        }
                    } catch (Exception e5) {
                        if (bufferedWriter != null) {
                            try {
                                bufferedWriter.close();
                            } catch (Exception e6) {
                            }
                        }
                    } catch (Throwable th) {
                        if (bufferedWriter != null) {
                            try {
                                bufferedWriter.close();
                            } catch (Exception e7) {
                            }
                        }
                        // Throwables that are not Exceptions, such as Errors, are rethrown after
                        // the writer is closed; ordinary exceptions are dropped.
                        throw th;
                    }
                }
            }
        }
    }

    public static void scheduleUpload(final Context context) {
        AppLog.log(2, "do statistics upload check!");
        if (TextUtils.isEmpty(null)) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        int mode = StatsConfig.mode;
        long lastTime = context.getSharedPreferences("pic_qdas_time", 4).getLong("qdas_last_time", 0);
        // 28800000 ms is 8 hours; abs() also lets a clock set back by more than 8 hours trigger an
        // upload. The timestamp is saved before the thread starts, so a failed upload is not
        // retried until the next window.
        if (Math.abs(nowTime - lastTime) > 28800000) {
            SharedPreferences.Editor edit = context.getSharedPreferences("pic_qdas_time", 4).edit();
            edit.putLong("qdas_last_time", nowTime);
            edit.commit();
            final Context context2 = context;
            new Thread(new Runnable() {
                public final void run() {
                    StatsUploader.uploadStatistics(context2);
                }
            }, "pritania-qs").start();
        }
    }

    /**
     * Does nothing without an active, connected network; any failure while building or sending the
     * request goes to ErrorHandler.report.
     */
    public static void uploadStatistics(final Context context) {
        boolean isConnect = true;
        FileDeleter fileDeleter = ErrorHandler.fileDeleter;
        NetworkInfo info = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                info = connectivityManager.getActiveNetworkInfo();
            }
        } catch (Throwable th) {
            // Treated as no connection.
        }
        if (!(info != null && info.isConnected())) {
            isConnect = false;
        }
        if (isConnect) {
            AppLog.log(1, "upload");
            try {
                fileDeleter = ErrorHandler.fileDeleter;
                // Parsed at most once; if parsing throws, 0 is stored, so later calls skip the
                // parse.
                if (cachedCode == -1) {
                    try {
                        cachedCode = Integer.valueOf(null);
                    } catch (Exception e) {
                        cachedCode = 0;
                    }
                }
                int code = cachedCode;
                Map<String, String> filter_cond = new HashMap(1);
                Map<String, String> header = new HashMap(1);
                byte[] emptyBytes = EmptyBytes.getEmptyBytes();
                NumberFormat numberFormat = NumberFormats.format;
                String str = ByteEncoder.encode(emptyBytes);
                filter_cond.put("m1", str);
                header.put("uuID", StatsRequest.getUuid(context));
                String AndroidID = "";
                fileDeleter = ErrorHandler.fileDeleter;
                if (TextUtils.isEmpty("")) {
                    header.put("UniqueId", str);
                } else {
                    str = ByteEncoder.encode(PhotoSimilarBytes.processBytes((AndroidID + context.getPackageName()).getBytes()));
                    header.put("UniqueId", "");
                }
                // m2, mid and, further down, the payload key for the log records all use str as it
                // stands after the branch above.
                filter_cond.put("m2", str);
                header.put("mid", str);
                StatsRequest req = new StatsRequest(context, String.valueOf(code), filter_cond, header);
                // The server config object is created on first use and its config loaded once;
                // later uploads reuse both.
                if (ServerConfig.instance == null) {
                    ServerConfig.instance = new ServerConfig();
                }
                ServerConfig serverConfig = ServerConfig.instance;
                if (serverConfig.config == null) {
                    serverConfig.config = ServerConfig.loadConfig(0, context);
                }
                String baseUrl = ServerConfig.buildBaseUrl(serverConfig.config);
                req.updateUrl = baseUrl + "/update/update.php";
                req.logUrl = baseUrl + "/pstat/plog.php";
                AppLog.log(1, String.format("net][%s][%s", req.logUrl, "connect for upload statistics"));
                int mode = StatsConfig.mode;
                Map counters = context.getSharedPreferences("pic_qdas", 4).getAll();
                boolean isEmpty;
                if (counters != null && counters.entrySet().size() > 0) {
                    // Keys are "event" or "event|extraKey|extraValue"; values are counts.
                    for (Map.Entry entry : (Set<Map.Entry>) counters.entrySet()) {
                        String key = String.valueOf(entry.getKey());
                        String value = String.valueOf(entry.getValue());
                        // The bar is escaped because split takes a regex. Example: key 1002 with
                        // value 3 adds event 1002 with count 3; 1002|src|menu adds event 1002 with
                        // extras {src=menu}; keys with 2 or 4 or more parts are skipped. A value
                        // that is not an integer string throws out to the outer catch, and nothing
                        // is sent.
                        String[] parts = key.split("\\|");
                        if (parts == null) {
                            continue;
                        }
                        if (parts.length == 1) {
                            req.addEvent(parts[0], null, Integer.valueOf(value));
                            continue;
                        }
                        if (parts.length == 3) {
                            HashMap<String, String> extras = new HashMap<>();
                            extras.put(parts[1], parts[2]);
                            req.addEvent(parts[0], extras, Integer.valueOf(value));
                        }
                    }
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                // Each record must be a JSON object string; one that fails to parse is skipped
                // while the rest are still sent.
                ArrayList primaryData = StatsConfig.loadLogRecords(context);
                if (primaryData.size() > 0) {
                    JSONArray dataArray = new JSONArray();
                    Iterator it = primaryData.iterator();
                    while (it.hasNext()) {
                        String data = (String) it.next();
                        try {
                            dataArray.put(new JSONObject(data));
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                    try {
                        req.payload.put(str, dataArray);
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                    isEmpty = false;
                }
                // Either counters or records make the upload go ahead; with neither, nothing is
                // sent.
                if (!isEmpty) {
                    // Cleanup happens only inside the callback and only when it passes true; on
                    // false, counters and log file stay for the next attempt.
                    req.upload(new StatsRequest.UploadCallback() {
                        public final void onComplete(boolean doClean) {
                            if (doClean) {
                                int mode = StatsConfig.mode;
                                Context context2 = context;
                                SharedPreferences.Editor edit = context2.getSharedPreferences("pic_qdas", 4).edit();
                                try {
                                    // clear() followed by commit() removes every counter,
                                    // including any incremented after this request was built.
                                    edit.clear();
                                } catch (Throwable th) {
                                }
                                edit.commit();
                                try {
                                    File firsAv = new File(context2.getFilesDir(), "o_c_q_d_l_g_pic");
                                    if (firsAv.exists()) {
                                        firsAv.delete();
                                        return;
                                    }
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            return;
                        }
                    });
                    AppLog.log(1, String.format("net][%s][%s", req.logUrl, "disconnect for upload statistics"));
                }
            } catch (Throwable th2) {
                ErrorHandler.report(context, 65535, 7, th2);
            }
        }
    }

    /**
     * Each constant carries a numeric code string; the FILE_LIST scan and clean codes come in
     * consecutive pairs.
     */
    public enum StatsCode {
        FILE_LIST_MORE_SHOOTING_SCAN("1000"),
        FILE_LIST_MORE_SHOOTING_CLEAN("1001"),
        FILE_LIST_BLUR_SCAN("1002"),
        FILE_LIST_BLUR_CLEAN("1003"),
        FILE_LIST_DARK_BRIGHT_SCAN("1004"),
        FILE_LIST_DARK_BRIGHT_CLEAN("1005"),
        FILE_LIST_SIMPLE_SCAN("1006"),
        FILE_LIST_SIMPLE_CLEAN("1007"),
        FILE_LIST_CONTINUOUS_SHOOTING_SCAN("1008"),
        FILE_LIST_CONTINUOUS_SHOOTING_CLEAN("1009"),
        FILE_LIST_BEAUTIFY_PHOTO_SCAN("1010"),
        FILE_LIST_BEAUTIFY_PHOTO_CLEAN("1011"),
        FILE_LIST_SNAPSHOT_SCAN("1012"),
        FILE_LIST_SNAPSHOT_CLEAN("1013"),

        PHOTO_COMPRESS_SCAN_COUNT("1014"),
        PHOTO_COMPRESS_DO_COMPRESS_COUNT("1015 ");

        private StatsCode(String id) {
        }
    }
}
