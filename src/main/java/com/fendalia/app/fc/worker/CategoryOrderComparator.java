/*
 * Raw comparator that orders video category models by ascending categoryId. It casts both
 * arguments, so it must only be given VideoCategoryModel objects. ScanCallback uses it to sort the
 * category list.
 */
package com.fendalia.app.fc.worker;

import com.mellenex.support.VideoCategoryModel;

import java.util.Comparator;

class CategoryOrderComparator implements Comparator {

    public CategoryOrderComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        VideoCategoryModel category1 = (VideoCategoryModel) o1;
        VideoCategoryModel category2 = (VideoCategoryModel) o2;
        if (category1.categoryId < category2.categoryId) {
            return -1;
        } else if (category1.categoryId == category2.categoryId) {
            return 0;
        } else {
            return 1;
        }
    }
}
