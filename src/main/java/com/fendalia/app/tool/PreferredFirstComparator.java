/*
 * Orders mail apps so that preferred ones come before the rest.
 */
package com.fendalia.app.tool;

import com.mellenex.support.MailApp;

import java.util.Comparator;

class PreferredFirstComparator implements Comparator {
    public PreferredFirstComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object arg1, Object arg2) {
        MailApp mailApp = (MailApp) arg1;
        MailApp mailApp2 = (MailApp) arg2;
        // Apps with the same flag compare equal, which lets a stable sort keep their existing
        // order.
        if (mailApp.isPreferred == mailApp2.isPreferred) {
            return 0;
        }
        return mailApp.isPreferred ? -1 : 1;
    }
}
