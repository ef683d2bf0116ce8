// Stand-in for the vendor cleaning SDK: other apps' system (internal) caches. Reading or clearing them needs privileged APIs that a normal app does not have,
// so no system cache is ever found (type 322 stays empty) and nothing of it is cleared.
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;

import java.util.List;

public class SystemCacheHelper {
    public static volatile boolean singleClearAsc = false;
    public static volatile boolean includeSelectedCache = false;

    public static void init(Context context) {
    }

    public static void update(List list, Context context) {
    }

    public static void prepareClear(TrashCategory junkCategory, Context context) {
    }

    /** System cache groups cannot be cleared without privileged APIs. */
    public static boolean isClearable(Context context, List subList) {
        return false;
    }
}
