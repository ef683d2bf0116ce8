// Stand-in for the vendor cleaning SDK: per-app file cleaning (the app supports WhatsApp), written from ProfessionalClearManager, TaskRunnable, WhatsAppClearRunnable and WhatsAppLocaleHelper.
package com.qihoo.cleandroid.sdk.i.professionalclear;

import java.util.List;

public interface IProfessionalClear {
    /** Apps this cleaner knows and that are installed. */
    List<ProfessionalApp> getAppList();

    /** Scans the app's folders on the caller's thread. */
    List<ProfessionalCategory> scanApp(ProfessionalApp app);

    /** Deletes every file of the categories; returns the bytes freed. */
    long clearByCategory(List<ProfessionalCategory> categories);

    /** Deletes the given files; returns the bytes freed. */
    long clearByProfessionalInfo(List<ProfessionalInfo> infos);

    void destroy();
}
