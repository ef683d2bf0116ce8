package com.mellenex.support;

import com.fendalia.app.fc.ui.FC12ResidualAndInstallActivity;
import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Clear helper of the residual / install page. Page 12 (an app was uninstalled) scans leftover
 * folders of apps that are no longer installed (category 33); page 13 (an app was installed) scans
 * installer packages (category 34). The worker keeps only the items of the page's package.
 */
public class ResidualClearHelper extends BaseClearHelper {
    public final int[] categoryIds;

    public ResidualClearHelper(FC12ResidualAndInstallActivity activity) {
        super(activity.getApplicationContext(), "ResidualClearHelper");
        this.categoryIds = activity.functionType ? new int[]{33} : new int[]{34};
    }

    @Override
    public void init() {
        setScanParams(11, categoryIds);
    }

    @Override
    public boolean isContainProcess() {
        return false;
    }

    @Override
    public List<TrashCategory> getCategoryList() {
        ArrayList<TrashCategory> list = new ArrayList<>();
        for (int type : categoryIds) {
            TrashCategory category = getTrashCategory(11, type);
            if (category != null) {
                list.add(category);
            }
        }
        return list;
    }
}
