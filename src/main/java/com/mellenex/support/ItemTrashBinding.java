/*
 * Data binding for a trash item row that shows either a wrap layout with a title or a container,
 * depending on the bound BaseFunctionItem. Setters and invalidateAll set bits in mDirtyFlags under
 * the binding's lock and request a rebind. executeBindings copies and clears those bits, then
 * applies visibility and title when bit 1 or 2 was set.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.cusview.AutoWrapLinearLayout;

public class ItemTrashBinding extends AutoWrapLayoutBinding {
   /**
    * Starts with every bit set; bit 1 marks a new view model and bit 2 a full invalidation.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final TextView mboundView1;

   public ItemTrashBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
      // Maps the layout's four views: index 0 is the root LinearLayout, 1 the TextView, 2 the
      // AutoWrapLinearLayout and 3 the FrameLayout.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
   }

   private ItemTrashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AutoWrapLinearLayout)bindings[2], (FrameLayout)bindings[3]);
      this.wrapLayout.setTag((Object)null);
      this.container.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.mboundView1 = (TextView)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Only variable id 3 is accepted, and its value must be a BaseFunctionItem or the cast
      // throws; any other id returns false.
      if (3 == variableId) {
         this.setViewModel((BaseFunctionItem)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(@Nullable BaseFunctionItem ViewModel) {
      this.viewModel = ViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      BaseFunctionItem viewModel = this.viewModel;
      int viewModelIsCleanViewGONEViewVISIBLE = 0;
      int viewModelTitleRes = 0;
      int viewModelIsCleanViewVISIBLEViewGONE = 0;
      if ((dirtyFlags & 3L) != 0L) {
         boolean viewModelIsClean = false;
         if (viewModel != null) {
            // Only a SystemCleaningDialog item counts as clean; a null view model leaves clean
            // false and titleRes 0.
            viewModelIsClean = viewModel instanceof SystemCleaningDialog;
            viewModelTitleRes = viewModel.getTitleRes();
         }

         if ((dirtyFlags & 3L) != 0L) {
            if (viewModelIsClean) {
               dirtyFlags |= 8L | 32L;
            } else {
               dirtyFlags |= 4L | 16L;
            }
         }

         // Values are View visibility constants, 0 for VISIBLE and 8 for GONE. A clean item hides
         // the wrap layout and title and shows the container; any other item does the reverse.
         viewModelIsCleanViewVISIBLEViewGONE = viewModelIsClean ? 0 : 8;
         if (viewModelIsClean) {
            viewModelIsCleanViewGONEViewVISIBLE = 8;
         }
      }

      if ((dirtyFlags & 3L) != 0L) {
         this.wrapLayout.setVisibility(viewModelIsCleanViewGONEViewVISIBLE);
         this.container.setVisibility(viewModelIsCleanViewVISIBLEViewGONE);
         this.mboundView1.setText(viewModelTitleRes);
         this.mboundView1.setVisibility(viewModelIsCleanViewGONEViewVISIBLE);
      }

   }
}
