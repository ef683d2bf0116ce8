/*
 * Binds a DialogParams item onto a file-info dialog layout. Each text view gets one string from
 * the item and is hidden when that string is empty; the name also takes the item's color, and the
 * action icon shows only when a listener is present. setItem and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and, if bit 0 or bit 1 was set, writes every view in one pass.
 */
package com.mellenex.support;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ludashi.clean.R;

public class DialogFileInfoBinding extends DialogBindingBase {

    /**
     * Maps the two title view ids to slots 10 and 11 of the twelve-slot array that mapBindings
     * fills.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.dialog_tv_size_title, 10);
        viewIndexMap.put(R.id.dialog_tv_path_title, 11);
    }

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so a new binding reports pending work until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public DialogFileInfoBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills 12 slots: slot 0 is the root FrameLayout, and slots 1 to 9 become the
        // superclass's views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIndexMap));
    }

    private DialogFileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] obj) {
        super(bindingComponent, root, ((TextView) obj[8]), ((TextView) obj[7]), ((ImageView) obj[9]), ((LinearLayout) obj[5]), ((LinearLayout) obj[3]), ((TextView) obj[2]), ((TextView) obj[6]), ((TextView) obj[4]), ((TextView) obj[1]));
        // The binding tags are cleared once the views have been located through them.
        this.sizeText.setTag(null);
        this.pathText.setTag(null);
        this.actionIcon.setTag(null);
        this.sizeContainer.setTag(null);
        this.pathContainer.setTag(null);
        this.nameText.setTag(null);
        this.sizeTitleText.setTag(null);
        this.pathTitleText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = ((FrameLayout) obj[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1. executeBindings tests mask 3, so this alone rewrites every view
            // even when no item was ever set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is the item; any other id returns false and changes nothing.
        if (3 == variableId) {
            setItem((DialogParams) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable DialogParams item) {

        this.params = item;
        synchronized (this) {
            // Bit 0 records an item change; notifyPropertyChanged then uses the same id 3 that
            // setVariable accepts.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setItem arriving during this pass
            // sets bits again and leaves a rebind pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DialogParams params = this.params;
        String dialogTvSizeTitle = null;

        String valueString = null;
        String dialogTvName = null;
        String valueString1 = null;
        android.view.View.OnClickListener fromParams = null;
        int colorValue = 0;

        String sizeStr = null;
        String pathStr = null;
        int sizeVisible = 0;
        int visible = 0;
        int deleteVisible = 0;
        int pathVisible1 = 0;
        int pathVisible2 = 0;
        int nameVisible = 0;
        // Nonzero when bit 0 (setItem) or bit 1 (invalidateAll) is set. Example: after
        // construction dirtyFlags is 2, and 2 & 3 = 2, so the views are written. With a null item
        // every string stays null and TextUtils.isEmpty(null) is true, so every view is set GONE
        // and the name color is 0.
        long tmp26 = dirtyFlags & 3;

        if (tmp26 != 0) {
            if (params != null) {
                colorValue = params.nameColor;
                valueString1 = params.pathTitle;
                fromParams = params.actionListener;
                sizeStr = params.size;
                dialogTvName = params.name;
                pathStr = params.path;
                dialogTvSizeTitle = params.sizeTitle;
                valueString = params.title;
            }
            boolean isValueSize = TextUtils.isEmpty(dialogTvSizeTitle);
            boolean isValueString = TextUtils.isEmpty(dialogTvName);
            boolean fromParamsIsNull = fromParams == null;
            boolean isDialogPathEmpty = TextUtils.isEmpty(pathStr);
            boolean isSizeStrEmpty = TextUtils.isEmpty(sizeStr);
            boolean isValueString1 = TextUtils.isEmpty(valueString1);
            if (tmp26 != 0) {
                dirtyFlags |= isValueSize ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isValueString ? 128L : 64L;
            }

            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= fromParamsIsNull ? 8L : 4L;
            }

            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isDialogPathEmpty ? 512L : 256L;
            }

            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isSizeStrEmpty ? 8192L : 4096L;
            }

            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isValueString1 ? 2048L : 1024L;
            }


            // The containers follow the title strings and the texts follow the values:
            // sizeContainer uses sizeTitle, sizeText uses size, pathContainer uses pathTitle and
            // pathText uses path.
            sizeVisible = isValueSize ? View.GONE : View.VISIBLE;
            nameVisible = isValueString ? View.GONE : View.VISIBLE;
            // Only whether actionListener is null is used here, to show or hide actionIcon.
            deleteVisible = fromParamsIsNull ? View.GONE : View.VISIBLE;
            pathVisible1 = isDialogPathEmpty ? View.GONE : View.VISIBLE;
            pathVisible2 = isSizeStrEmpty ? View.GONE : View.VISIBLE;
            visible = isValueString1 ? View.GONE : View.VISIBLE;
        }
        // Uses the same mask as above, so texts and visibility are always written together.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, sizeStr);
            this.sizeText.setVisibility(pathVisible2);
            TextViewBindingAdapter.setText(this.pathText, pathStr);
            this.pathText.setVisibility(pathVisible1);
            this.actionIcon.setVisibility(deleteVisible);
            this.sizeContainer.setVisibility(sizeVisible);
            this.pathContainer.setVisibility(visible);
            TextViewBindingAdapter.setText(this.nameText, dialogTvName);
            this.nameText.setTextColor(colorValue);
            this.nameText.setVisibility(nameVisible);
            TextViewBindingAdapter.setText(this.sizeTitleText, dialogTvSizeTitle);
            TextViewBindingAdapter.setText(this.pathTitleText, valueString1);
            TextViewBindingAdapter.setText(this.titleText, valueString);
        }
    }
}
