// Stand-in for the vendor cleaning SDK: the process cleaner's list of installed apps with a launcher entry
// (other than this app). It stops no process.
package clear.sdk.engine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.qihoo.cleandroid.sdk.i.processclear.IProcessCleaner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ProcessCleanerImpl implements IProcessCleaner {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public List<String> getClearableInstalledAppList() {
        Set<String> result = new LinkedHashSet<>();
        if (context == null) {
            return new ArrayList<>();
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo ri : pm.queryIntentActivities(intent, 0)) {
                if (ri.activityInfo != null && !context.getPackageName().equals(ri.activityInfo.packageName)) {
                    result.add(ri.activityInfo.packageName);
                }
            }
        } catch (Throwable ignored) {
        }
        return new ArrayList<>(result);
    }

    @Override
    public void destroy() {
        context = null;
    }
}
