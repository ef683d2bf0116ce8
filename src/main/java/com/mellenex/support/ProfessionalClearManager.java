/*
 * Lazily creates one shared wrapper around the cleaning SDK's professional-clear implementation,
 * so callers reuse it instead of initializing it again each time. getInstance is synchronized,
 * builds the instance from the first caller's context, and increments a reference counter on every
 * call, the first included.
 */
package com.mellenex.support;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 工具类，避免每次使用都要重新初始化
 */

public class ProfessionalClearManager {
    public final IProfessionalClear clearImpl;

    public static ProfessionalClearManager instance = null;

    public List<ProfessionalCategory> categories;

    public final AtomicInteger refCount;

    public ProfessionalClearManager(IProfessionalClear clearImpl) {
        this.clearImpl = clearImpl;
        this.refCount = new AtomicInteger(0);
    }


    public static synchronized ProfessionalClearManager getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is used; contexts passed later are ignored.
            instance = new ProfessionalClearManager(ClearSDKUtils.getProfessionalClearImpl(context));
        }
        instance.refCount.incrementAndGet();
        return instance;
    }
}
