package com.mellenex.support;

import com.fendalia.lib.widget.TreeListController;

/**
 * Receives check-box taps from the file scan tree: level 0 is a category row, level 1 a file row.
 */
public interface AdShowable {
    void onTreeItemClick(int level, TreeListController.TreeItem item);
}
