/*
 * Builds the title resource and message text shown on a result screen after a feature finishes,
 * keyed by an int feature type, and passes them between components as a Parcelable. create has one
 * branch per type, mostly picking a zero-result string when size is 0 or less and a formatted-size
 * string otherwise; any unlisted type gives null. The Parcel constructor reads fields in the same
 * order writeToParcel writes them: type, size, titleRes, message.
 */
package com.fendalia.app.fc.model;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ludashi.clean.R;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.SizeFormatter;

import java.util.List;

/**
 * 功能完成后结果页的标题和描述信息
 */
public class ResultItem implements Parcelable {

    /**
     * Feature code tested in create; only 1, 5 to 13 and 15 build an item.
     */
    public final int type;
    /**
     * Amount the feature found. Most branches pass it through SizeFormatter, while some only test
     * its sign or ignore it.
     */
    public final long size;
    public final int titleRes;
    /**
     * Already-resolved text, so it stays in the language that was active when create ran.
     */
    public final String message;

    public ResultItem(int type, int titleRes, String message, long size) {
        this.type = type;
        this.size = size;
        this.titleRes = titleRes;
        this.message = message;
    }

    public static ResultItem create(int type, long size) {
        ResultItem item = null;

        // Formatted once up front, even for branches that never use it.
        String formatSize = SizeFormatter.formatSize(size);
        if (type == 1) {
            // 清理手机垃圾
            String message = size <= 0
                    ? AppContextHolder.appContext.getString(R.string.txt_message_result_header_0_fc1_junk_clean)
                    : AppContextHolder.appContext.getString(R.string.txt_message_result_header_fc1_junk_clean, formatSize);
            item = new ResultItem(type, R.string.txt_title_fc1_junk_clean, message, size);
        } else if (type == 5) {
            // 通知栏清理
            String message = size <= 0
                    ? AppContextHolder.appContext.getString(R.string.txt_message_result_header_0_fc5_notification_clean)
                    : AppContextHolder.appContext.getString(R.string.txt_message_result_header_fc5_notification_clean);
            item = new ResultItem(type, R.string.txt_title_fc5_notification_clean, message, size);
        } else if (type == 6) {
            // 检查您的WIFI安全
            String ssid = "<unknown ssid>";

            try {
                WifiManager wifiManager = (WifiManager) AppContextHolder.appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        ssid = wifiInfo.getSSID();

                        // A configured network with the same network id replaces the
                        // connection-info SSID; if none matches, the connection-info value is
                        // kept.
                        List<WifiConfiguration> wifis = wifiManager.getConfiguredNetworks();
                        if (wifis != null) {
                            for (WifiConfiguration wifi : wifis) {
                                if (wifi.networkId == wifiInfo.getNetworkId()) {
                                    ssid = wifi.SSID;
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (SecurityException ignore) {
                // 没有权限时忽略, ssid 保持已获取的值或默认值
            }

            // A null or empty SSID becomes "", so the format call always receives a non-null
            // string.
            if (TextUtils.isEmpty(ssid)) {
                ssid = "";
            }

            String message = size <= 0
                    ? AppContextHolder.appContext.getString(R.string.txt_message_result_header_0_fc6_wifi_safe, ssid)
                    : AppContextHolder.appContext.getString(R.string.txt_message_result_header_fc6_wifi_safe, ssid);
            item = new ResultItem(type, R.string.txt_title_fc6_wifi_safe, message, size);
        } else if (type == 7) {
            // 重复的文件
            String message = size <= 0
                    ? AppContextHolder.appContext.getString(R.string.txt_message_result_header_0_fc7_duplication_file)
                    : AppContextHolder.appContext.getString(R.string.txt_message_result_header_fc7_duplication_file, formatSize);
            item = new ResultItem(type, R.string.txt_title_fc7_duplication_file, message, size);
        } else if (type == 8) {
            // 大文件(8)
            String message = size <= 0
                    ? AppContextHolder.appContext.getString(R.string.txt_message_result_header_0_fc8_big_file)
                    : AppContextHolder.appContext.getString(R.string.txt_message_result_header_fc8_big_file, formatSize);
            item = new ResultItem(type, R.string.txt_title_fc8_big_file, message, size);
        } else if (type == 9) {
            // 视频清理(9)
            String message = size <= 0
                    ? AppContextHolder.appContext.getString(R.string.txt_message_result_header_0_fc9_video_clean)
                    : AppContextHolder.appContext.getString(R.string.txt_message_result_header_fc9_video_clean, formatSize);
            item = new ResultItem(type, R.string.txt_title_fc9_video_clean, message, size);
        } else if (type == 10) {
            // WhatsApp清理
            String message = size <= 0
                    ? AppContextHolder.appContext.getString(R.string.txt_message_result_header_0_fc10_whatsapp)
                    : AppContextHolder.appContext.getString(R.string.txt_message_result_header_fc10_whatsapp, formatSize);
            item = new ResultItem(type, R.string.txt_title_fc10_whatsapp, message, size);
        } else if (type == 11) {
            // 病毒扫描: 两种情况使用同一条提示
            String message = size > 0
                    ? AppContextHolder.appContext.getString(R.string.txt_message_result_header_0_fc11_virus_scan)
                    : AppContextHolder.appContext.getString(R.string.txt_message_result_header_0_fc11_virus_scan);
            item = new ResultItem(type, R.string.txt_title_fc11_virus_scan, message, size);
        } else if (type == 12 || type == 13) {
            // 卸载清理
            String message = AppContextHolder.appContext.getString(R.string.result_uninstall_clear);
            item = new ResultItem(type, R.string.txt_title_fc12_residual, message, size);
        } else if (type == 15) {
            // 照片压缩
            String message = size <= 0
                    ? AppContextHolder.appContext.getString(R.string.txt_not_photos_need_compressed)
                    : AppContextHolder.appContext.getString(R.string.txt_save_storage, SizeFormatter.formatSize(size));
            item = new ResultItem(type, R.string.txt_title_fc15_photo_compress, message, size);
        }

        // Null for any type without a branch, for example 2 or 14.
        return item;
    }


    @Override
    public final int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order is fixed, and the Parcel constructor must read in exactly this order or the
        // fields come back swapped.
        dest.writeInt(this.type);
        dest.writeLong(this.size);
        dest.writeInt(this.titleRes);
        dest.writeString(this.message);
    }

    public ResultItem(Parcel in) {
        this.type = in.readInt();
        this.size = in.readLong();
        this.titleRes = in.readInt();
        this.message = in.readString();
    }

    /**
     * The Parcelable contract requires this static CREATOR field; it rebuilds items through the
     * Parcel constructor.
     */
    public static final Creator<ResultItem> CREATOR = new Creator<ResultItem>() {
        @Override
        public ResultItem createFromParcel(Parcel source) {
            return new ResultItem(source);
        }

        @Override
        public ResultItem[] newArray(int size) {
            // newArray only allocates an array of the given length with every slot null.
            return new ResultItem[size];
        }
    };
}
