/*
 * Sets the app language when the helper is built, and looks up the target package among the apps
 * the cleaning SDK can handle. The constructor borrows the shared ProfessionalClearManager, keeps
 * the first app whose package matches, then releases its reference. It loads cached keys from the
 * preference store. When the current tag is unsupported it switches the language to en_WW.
 * Otherwise, unless the system locale is English or zh-CN, it applies the current tag and starts a
 * CacheSaveTask for a tag that has not been saved yet.
 */
package com.fendalia.app.fc.helper.whatsapp;

import android.annotation.SuppressLint;
import android.app.Application;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.LocaleUtils;
import com.mellenex.support.PreferenceStore;
import com.mellenex.support.ProfessionalClearManager;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WhatsAppLocaleHelper {
    @SuppressLint("StaticFieldLeak")
    public static volatile WhatsAppLocaleHelper instance = null;

    public static final List<String> targetPackages = Collections.singletonList("com.whatsapp");
    /**
     * Keys saved by CacheSaveTask, loaded from prefStore in the constructor; the task fills this
     * same map and writes it back.
     */
    public HashMap<String, String> cachedValues = null;
    public String[] supportedLanguages = null;
    public Application application;
    /**
     * Holds at most one app, because the search loop stops at the first package match.
     */
    public final ArrayList<ProfessionalApp> whatsappApps = new ArrayList<>();
    public final PreferenceStore prefStore;
    public ProfessionalClearManager appListProvider;


    // 构造函数
    public WhatsAppLocaleHelper() {
        prefStore = new PreferenceStore();
        application = AppContextHolder.appContext;
        supportedLanguages = application.getResources().getStringArray(R.array.clear_sdk_multi_lang);

        appListProvider = ProfessionalClearManager.getInstance(application);

        List<ProfessionalApp> appList = appListProvider.clearImpl.getAppList();
        for (ProfessionalApp app : appList) {
            if (app.packageName.equals(targetPackages.get(0))) {
                whatsappApps.add(app);
                break;
            }
        }

        // release our reference; destroy the SDK instance once no one else holds it
        ProfessionalClearManager provider = appListProvider;
        if (provider.refCount.decrementAndGet() == 0) {
            provider.clearImpl.destroy();
            ProfessionalClearManager.instance = null;
        }

        // 读取已缓存的数据
        this.cachedValues = (HashMap<String, String>) prefStore.preferences.getAll();

        String currentLang = LocaleUtils.getLanguageTag();
        boolean supported = false;
        if (supportedLanguages != null) {
            for (int i = 0; i < supportedLanguages.length; i++) {
                String lang = supportedLanguages[i];
                // An entry counts as supported when it ends with the current tag, so a tag equal
                // to a whole entry matches, and so does one that is only its ending.
                if (lang != null && lang.endsWith(currentLang)) {
                    supported = true;
                    break;
                }
            }
        }

        if (!supported) {
            // fall back to en_WW when the current locale is not supported
            LocaleUtils.setLanguage(application, "en_WW");
        } else {
            final String languageCode = Locale.getDefault().getLanguage();
            // 系统语言是否是中文简体
            final boolean isZhCN = "zh".equals(languageCode) && "CN".equals(Locale.getDefault().getCountry());
            boolean isEnglish = "en".equals(languageCode);
            // For English or simplified-Chinese system locales the constructor stops here,
            // changing no language and starting no cache task.
            if (isEnglish || isZhCN) {
                return;
            }
            LocaleUtils.setLanguage(application, currentLang);
            // Only a tag with no saved value starts a task, so a tag already saved does not
            // trigger another SDK update.
            if (cachedValues == null || cachedValues.get(currentLang) == null) {
                ThreadUtils.runInBackground(new CacheSaveTask(this, currentLang));
            }
        }
    }
}
