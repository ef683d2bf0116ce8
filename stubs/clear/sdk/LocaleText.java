// Stand-in for the vendor cleaning SDK: picks the Chinese or English built-in text by the device language, written from TrashClearSDKHelper.
package clear.sdk;

import android.content.Context;

import java.util.Locale;

public class LocaleText {
    public static String get(Context context, int id, String zh, String en) {
        Locale locale = Locale.getDefault();
        if (context != null) {
            try {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } catch (Throwable ignored) {
            }
        }
        return locale != null && "zh".equals(locale.getLanguage()) ? zh : en;
    }
}
