/*
 * Concrete binding for the virus-scan screen with no bound variables. It maps six view ids to
 * slots, passes selected views to ScanViewBinding, and keeps one dirty flag guarded by the
 * instance lock.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ludashi.clean.R;
import com.fendalia.app.cusview.ScanView;

public class VirusScanBinding extends ScanViewBinding  {

    /**
     * Keys are view ids and values are slot indexes 2 to 7 in the array that mapBindings builds.
     */
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        idMap.put(R.id.toolbar, 2);
        idMap.put(R.id.lavVirusScan, 3);
        idMap.put(R.id.pb_virus_scanning_progress, 4);
        idMap.put(R.id.tv_virus_scan, 5);
        idMap.put(R.id.tv_virus_scan_tip, 6);
        idMap.put(R.id.flBanner, 7);
    }

    public VirusScanBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots; slots 0 and 1 are absent from idMap and are read below as
        // ConstraintLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, idMap));
    }

    private VirusScanBinding(DataBindingComponent bindingComponent, View root, Object[] viewBindings) {
        // The view with id lavVirusScan lands in slot 3 and is cast to ScanView.
        super(bindingComponent, root, (FrameLayout) viewBindings[7], (ScanView) viewBindings[3], (ProgressBar) viewBindings[4],
                (View) viewBindings[2], (TextView) viewBindings[5]);
        ((ConstraintLayout) viewBindings[0]).setTag(null);
        ((ConstraintLayout) viewBindings[1]).setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();

    }

    @Override
    public final boolean hasPendingBindings() {

        // Reads under the same lock that invalidateAll and executeBindings use when writing the
        // flag.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object var) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {


        // Returning false means no field change ever triggers a rebind.
        return false;

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
