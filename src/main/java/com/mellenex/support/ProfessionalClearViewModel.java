/*
 * Holds three LiveData values, a category list, a junk size and a selected size, with plain
 * getters for the list and the selected size.
 */
package com.mellenex.support;

import androidx.lifecycle.MutableLiveData;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;

import java.util.List;

public class ProfessionalClearViewModel extends ProgressViewModel {

    public final MutableLiveData<List<ProfessionalCategory>> categories = new MutableLiveData<>();

    public final List<ProfessionalCategory> getCategories() {
        return categories.getValue();
    }

    /**
     * Starts at -1, a value apart from any non-negative size.
     */
    public final MutableLiveData<Long> junkSize = new MutableLiveData<>(-1L);

    public final MutableLiveData<Long> selectedSize = new MutableLiveData<>(0L);
    public final long getSelectedSize() {
        // An unset value reads as 0, so callers never unbox null.
        return selectedSize.getValue() == null ? 0 : selectedSize.getValue();
    }
}
