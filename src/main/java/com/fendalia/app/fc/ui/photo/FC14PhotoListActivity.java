/*
 * Shows one category of similar photos, chosen by the "KEY_PHOTO_TYPE" intent extra, as an
 * expandable grouped list where the user selects photos and deletes them. proceed fetches the
 * category from photoSimilar, builds a SimilarPhotoAdapter and wires the delete summary and
 * select-all controls. MORE_SHOOTING uses a footer checkbox for select-all, and every other type
 * uses a menu checkbox. The base-class callbacks log analytics names taken from getEventNames and
 * call refreshUi, which syncs the list, buttons and visibility with scanResult's counts and flags.
 * Pressing the summary text sums the selected sizes into selectedSize and opens a confirm dialog,
 * and loadData passes scanResult to deleteItems.
 */
package com.fendalia.app.fc.ui.photo;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.EmptyStateBinding;
import com.mellenex.support.BottomBarView;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.DuplicationFileBinding;
import com.mellenex.support.LottieCardBinding;
import com.mellenex.support.PhotoGroup;
import com.mellenex.support.PhotoSimilarItem;
import com.mellenex.support.ProgressViewModel;
import com.fendalia.app.fc.ui.adapter.SimilarPhotoAdapter;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import pritania.sdk.api.IPhotoSimilar;
import pritania.sdk.entry.PhotoSimilarCategory;

/**
 * 查看相似照片
 */
public class FC14PhotoListActivity extends PhotoCleanBaseActivity {
    /**
     * The category shown on this page. It is assigned in proceed, so callbacks that read it need
     * proceed to have run first.
     */
    public PhotoSimilarCategory scanResult;
    public TextView selectText;
    /**
     * Menu select-all checkbox. It stays null for MORE_SHOOTING, because onCreateOptionsMenu
     * inflates no menu for that type.
     */
    public CheckBox selectCheckBox;
    /**
     * Null until onCreateOptionsMenu inflates the menu, and it stays null for MORE_SHOOTING. For
     * that reason refreshUi checks it before use.
     */
    public Menu optionsMenu;
    public IPhotoSimilar.SimilarType photoType;
    /**
     * Holds the result of hasUnselectedPhotos: 1 keeps the MORE_SHOOTING footer visible, and 0
     * lets refreshUi hide it.
     */
    public int hintState = 0;
    public SimilarPhotoAdapter photoAdapter;

    /**
     * Compared against the inherited selectedIndex. proceed sets it to 0 for the beautify,
     * more-shooting and continuous types, and to 1 for all others.
     */
    public static final int NO_INDEX = 0;

    @Override
    public final void onScanStart() {
        // Logs slot 3 of getEventNames, the "_popup_cancel" name.
        AnalyticsManager.getInstance().logEventWithExtra("photo_clean", "functional_details", getEventNames()[3]);
    }

    @Override
    public final void onScanStarted() {
        Log.d("TAG_Photo_Clear", "PhotoClearListActivity: onScanStart");
    }

    @Override
    public final void onScanFinished() {
        Log.d("TAG_Photo_Clear", "PhotoClearListActivity: onScanFinishedAll");
    }

    @Override
    public final void onScanCancelled() {
        Log.d("TAG_Photo_Clear", "PhotoClearListActivity: onSelectStateChanged");

        // 判断一下是不是全选
        if (scanResult.similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
            boolean allSelected = true;
            for (int i = 0; i < scanResult.getAllItems().size(); i++) {
                PhotoSimilarItem item = scanResult.getAllItems().get(i);
                if (!item.isBest && !item.selected) {
                    allSelected = false;
                    break;
                }
            }
            scanResult.isSelectAllDirty = allSelected;
        }

        // Runs for every type, so the list and buttons pick up the new selection state.
        refreshUi();
    }

    @Override
    public final void onResultDismissed() {
        // Logs slot 5, the "_click" name.
        AnalyticsManager.getInstance().logEventWithExtra("photo_clean", "result_show", getEventNames()[5]);
    }

    @Override
    public final void onScanningChanged(boolean scanning) {
        Log.d("TAG_Photo_Clear", "PhotoClearListActivity: onDeleteCompleted");

        if (scanResult.similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
            // Recomputed here so refreshUi, which runs from showResultTask, can decide whether the
            // footer stays.
            hintState = hasUnselectedPhotos();
        }

        // Defers the result by 1000 ms. onDestroy cancels this task, so it does not touch views
        // after the page is destroyed.
        ThreadUtils.postDelayed(1000, showResultTask);
    }

    public final Runnable showResultTask = new Runnable() {
        @Override
        public void run() {
            // isForeground and headerView come from the base class. The result shows only if one
            // of these is true, but refreshUi runs either way.
            if (isForeground || headerView.container.getVisibility() == View.VISIBLE) {
                // selectedSize is the byte total that onClick summed before the confirm dialog.
                // For example, two selected files of 1 MB and 2 MB produce the 3 MB that is
                // formatted into the message.
                String contentText = getString(R.string.txt_message_photo_clean_num, FormatUtils.formatTrashSize(selectedSize));
                AnalyticsManager.getInstance().logEventWithExtra("photo_clean", "result_show", getEventNames()[0]);
                showResult(contentText);
            }

            refreshUi();
        }
    };

    @Override
    public final void onProgress(int checkedImageCount, int totalImageCount, int similarCount, long similarSize) {
        Log.d("TAG_Photo_Clear", "PhotoClearListActivity: onScanProgress");
    }

    @Override
    public final void onCategoryUpdated(IPhotoSimilar.SimilarType type) {
        Log.d("TAG_Photo_Clear", "PhotoClearListActivity: onScanFoundOneGroup");
    }

    @Override
    public final void onCleanStart() {
        AnalyticsManager.getInstance().logEventWithExtra("photo_clean", "functional_details", getEventNames()[4]);
    }

    @Override
    public final void onConfirmDialogShown() {
        AnalyticsManager.getInstance().logEventWithExtra("photo_clean", "functional_details", getEventNames()[2]);
    }

    @Override
    public final void proceed() {
        super.proceed();

        AnalyticsManager.getInstance().logEventWithExtra("photo_clean", "functional_details", getEventNames()[0]);

        // Fetches the category for the type that getTitleRes read from the intent. All list data
        // below comes from this object.
        scanResult = photoSimilar.getCategory(photoType);

        // These three types get 10 dp side padding only and pass 3 to the adapter. All other types
        // get 2 dp on every side and pass 4. selectedIndex records which branch ran, and onClick
        // later reads it to choose how to sum sizes.
        if (scanResult.similarType == IPhotoSimilar.SimilarType.BEAUTIFY_PHOTO
                || scanResult.similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING
                || scanResult.similarType == IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING) {
            selectedIndex = 0;

            int padding = DensityUtils.dp2px(this, 10);
            ((DuplicationFileBinding) binding).expandableList.setPadding(padding, 0, padding, 0);

            photoAdapter = new SimilarPhotoAdapter(this, scanResult.groupList, 3, photoSimilar, photoType, fromPage);
        } else {
            selectedIndex = 1;

            int padding = DensityUtils.dp2px(this, 2);
            ((DuplicationFileBinding) binding).expandableList.setPadding(padding, padding, padding, padding);

            photoAdapter = new SimilarPhotoAdapter(this, scanResult.groupList, 4, photoSimilar, photoType, fromPage);
        }

        ((DuplicationFileBinding) binding).expandableList.setGroupIndicator(null);
        ((DuplicationFileBinding) binding).expandableList.setAdapter(photoAdapter);
        // Expands every group up front. refreshUi repeats this after each data change, so groups
        // stay open.
        for (int i = 0; i < photoAdapter.getGroupCount(); i++) {
            ((DuplicationFileBinding) binding).expandableList.expandGroup(i);
        }

        ((DuplicationFileBinding) binding).expandableList.setOnGroupClickListener(new GroupClickBlocker());

        ((DuplicationFileBinding) binding).summaryText.setOnClickListener(this);

        // Only MORE_SHOOTING shows the footer with its own select-all checkbox. The other types
        // get a menu checkbox in onCreateOptionsMenu.
        if (photoType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
            hintState = hasUnselectedPhotos();

            // The visibility check means the footer's click listener is attached once, even if
            // proceed runs again.
            if (((DuplicationFileBinding) binding).footerLayout.getVisibility() != View.VISIBLE) {
                ((DuplicationFileBinding) binding).footerLayout.setVisibility(View.VISIBLE);
                ((DuplicationFileBinding) binding).footerLayout.setOnClickListener(new View.OnClickListener() {
                    // Marks the checkbox as pressed before clicking it, so its listener's
                    // isPressed test passes and the tap counts as a user action.
                    @Override
                    public void onClick(View v) {
                        ((DuplicationFileBinding) binding).selectAllCheckBox.setPressed(true);
                        ((DuplicationFileBinding) binding).selectAllCheckBox.performClick();
                    }
                });
            }

            ((DuplicationFileBinding) binding).selectAllCheckBox.setChecked(scanResult.isSelectAllDirty);
            ((DuplicationFileBinding) binding).selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Toggles from the model flag rather than isChecked. The isPressed guard ignores
                // the setChecked calls made by refreshUi and proceed, so those updates do not feed
                // back into selectAll.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed())
                        photoSimilar.selectAll(scanResult, !scanResult.isSelectAllDirty);
                }
            });
        }
    }

    @NonNull
    @Override
    public final int getTitleRes() {
        // The only place photoType is assigned, from the intent extra. getEventNames and proceed
        // read this field. A missing or unknown extra falls through to the "other" title.
        photoType = (IPhotoSimilar.SimilarType) getIntent().getSerializableExtra("KEY_PHOTO_TYPE");

        if (photoType == IPhotoSimilar.SimilarType.BEAUTIFY_PHOTO)
            return R.string.txt_photo_type_beautify_photo;
        else if (photoType == IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING)
            return R.string.txt_photo_type_continuous_shooting;
        else if (photoType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
            return R.string.txt_photo_type_more_shooting;
        } else if (photoType == IPhotoSimilar.SimilarType.BLUR) {
            return R.string.txt_photo_type_blur;
        } else if (photoType == IPhotoSimilar.SimilarType.DARK_BRIGHT) {
            return R.string.txt_photo_type_dark_bright;
        } else if (photoType == IPhotoSimilar.SimilarType.SIMPLE) {
            return R.string.txt_photo_type_simple;
        } else if (photoType == IPhotoSimilar.SimilarType.SNAPSHOT) {
            return R.string.txt_photo_type_snapshot;
        } else {
            return R.string.txt_photo_type_other;
        }
    }

    /**
     * Returns 1 as soon as any item is not marked best, and 0 when every item is best or the list
     * is empty. For example, [best, plain] gives 1 and [best] gives 0. Selection state is not
     * consulted.
     */
    public final int hasUnselectedPhotos() {
        for (int i = 0; i < scanResult.getAllItems().size(); i++) {
            if (scanResult.getAllItems().get(i).isBest)
                continue;

            return 1;
        }

        return 0;
    }

    /**
     * Always returns six event names, indexed by action: 0 show, 1 click_delete, 2 popup_show, 3
     * popup_cancel, 4 popup_delete, 5 click. For example, MORE_SHOOTING yields
     * "duplicate_photo_show" at index 0, and any type not listed uses the "other_photo_" set.
     */
    public final String[] getEventNames() {
        String[] names = new String[6];

        if (photoType == IPhotoSimilar.SimilarType.BEAUTIFY_PHOTO) {
            names[0] = "beautify_photo_show";
            names[1] = "beautify_photo_click_delete";
            names[2] = "beautify_photo_popup_show";
            names[3] = "beautify_photo_popup_cancel";
            names[4] = "beautify_photo_popup_delete";
            names[5] = "beautify_photo_click";
        } else if (photoType == IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING) {
            names[0] = "continuous_shooting_show";
            names[1] = "continuous_shooting_click_delete";
            names[2] = "continuous_shooting_popup_show";
            names[3] = "continuous_shooting_popup_cancel";
            names[4] = "continuous_shooting_popup_delete";
            names[5] = "continuous_shooting_click";
        } else if (photoType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
            names[0] = "duplicate_photo_show";
            names[1] = "duplicate_photo_click_delete";
            names[2] = "duplicate_photo_popup_show";
            names[3] = "duplicate_photo_popup_cancel";
            names[4] = "duplicate_photo_popup_delete";
            names[5] = "duplicate_photo_click";
        } else if (photoType == IPhotoSimilar.SimilarType.BLUR) {
            names[0] = "blur_photo_show";
            names[1] = "blur_photo_click_delete";
            names[2] = "blur_photo_popup_show";
            names[3] = "blur_photo_popup_cancel";
            names[4] = "blur_photo_popup_delete";
            names[5] = "blur_photo_click";
        } else if (photoType == IPhotoSimilar.SimilarType.DARK_BRIGHT) {
            names[0] = "dark_bright_photo_show";
            names[1] = "dark_bright_photo_click_delete";
            names[2] = "dark_bright_photo_popup_show";
            names[3] = "dark_bright_photo_popup_cancel";
            names[4] = "dark_bright_photo_popup_delete";
            names[5] = "dark_bright_photo_click";
        } else if (photoType == IPhotoSimilar.SimilarType.SIMPLE) {
            names[0] = "monotone_photo_show";
            names[1] = "monotone_photo_click_delete";
            names[2] = "monotone_photo_popup_show";
            names[3] = "monotone_photo_popup_cancel";
            names[4] = "monotone_photo_popup_delete";
            names[5] = "monotone_photo_click";
        } else if (photoType == IPhotoSimilar.SimilarType.SNAPSHOT) {
            names[0] = "snapshot_show";
            names[1] = "snapshot_click_delete";
            names[2] = "snapshot_popup_show";
            names[3] = "snapshot_popup_cancel";
            names[4] = "snapshot_popup_delete";
            names[5] = "snapshot_click";
        } else {
            names[0] = "other_photo_show";
            names[1] = "other_photo_click_delete";
            names[2] = "other_photo_popup_show";
            names[3] = "other_photo_popup_cancel";
            names[4] = "other_photo_popup_delete";
            names[5] = "other_photo_click";
        }

        return names;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc14_photo_list;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Only the delete summary text is handled here. Other views are left to the base class's
        // onClick.
        if (view == ((DuplicationFileBinding) binding).summaryText) {
            AnalyticsManager.getInstance().logEventWithExtra("photo_clean", "functional_details", getEventNames()[1]);

            // Reset before summing, so the total reflects only the current selection.
            selectedSize = 0;
            // The first three types walk group by group. The others sum the flat getAllItems list.
            // Both paths add fileSize only for items with selected set.
            if (selectedIndex == NO_INDEX) {
                for (int i = 0; i < scanResult.groupList.size(); i++) {
                    PhotoGroup photoGroup = scanResult.groupList.get(i);
                    for (int j = 0; j < photoGroup.items.size(); j++) {
                        PhotoSimilarItem photoSimilarItem = photoGroup.items.get(j);
                        if (photoSimilarItem.selected)
                            selectedSize += photoSimilarItem.fileSize;
                    }
                }
            } else {
                CopyOnWriteArrayList<PhotoSimilarItem> allItems = scanResult.getAllItems();
                for (int i = 0; i < allItems.size(); i++) {
                    PhotoSimilarItem item = allItems.get(i);
                    if (item.selected)
                        selectedSize += item.fileSize;
                }
            }

            // Only opens the confirmation here. Deletion goes through loadData, which passes
            // scanResult to deleteItems.
            showConfirmDialog(getString(R.string.txt_hint_photo_delete_hint));
        }
    }

    public final void refreshUi() {
        // The adapter is built in proceed. Returning early lets onCreateOptionsMenu call this
        // safely before that point.
        if (photoAdapter == null) return;

        if (selectedIndex == NO_INDEX) {
            photoAdapter.notifyDataSetChanged();
        } else if (selectedIndex == 1) {
            photoAdapter.notifyDataSetChanged();
        } else {
            photoAdapter.notifyDataSetChanged();
        }

        // Re-expands the groups after the data refresh so the list keeps showing every group open.
        for (int i = 0; i < photoAdapter.getGroupCount(); i++) {
            ((DuplicationFileBinding) binding).expandableList.expandGroup(i);
        }

        ((DuplicationFileBinding) binding).selectAllCheckBox.setChecked(scanResult.isSelectAllDirty);
        // The list layout is shown only while at least one photo is selected.
        if (scanResult.selectedCount <= 0) {
            if (((DuplicationFileBinding) binding).listLayout.getVisibility() != View.GONE)
                ((DuplicationFileBinding) binding).listLayout.setVisibility(View.GONE);
        } else {
            if (((DuplicationFileBinding) binding).listLayout.getVisibility() != View.VISIBLE)
                ((DuplicationFileBinding) binding).listLayout.setVisibility(View.VISIBLE);
        }

        // Shows the selected count in the delete text, for example 3 photos formats
        // txt_message_delete_pics with 3. With none selected, the plain delete label is shown.
        if (scanResult.selectedCount > 0)
            ((DuplicationFileBinding) binding).summaryText.setText(getString(R.string.txt_message_delete_pics, scanResult.selectedCount));
        else
            ((DuplicationFileBinding) binding).summaryText.setText(getString(R.string.txt_btn_delete));

        // Hides the MORE_SHOOTING footer once hasUnselectedPhotos has reported 0.
        if (scanResult.similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING && hintState == 0) {
            ((DuplicationFileBinding) binding).footerLayout.setVisibility(View.GONE);
        }

        // When the category holds no photos, the list, footer and list view are hidden, the bottom
        // view is shown, and the select menu item is hidden and unchecked.
        if (scanResult.count <= 0) {
            ((DuplicationFileBinding) binding).listLayout.setVisibility(View.GONE);
            ((DuplicationFileBinding) binding).footerLayout.setVisibility(View.GONE);
            ((DuplicationFileBinding) binding).expandableList.setVisibility(View.GONE);
            if (bottomView != null && bottomView.root.getVisibility() != View.VISIBLE)
                bottomView.root.setVisibility(View.VISIBLE);

            if (optionsMenu != null)
                optionsMenu.findItem(R.id.action_select).setVisible(false);

            if (selectCheckBox != null)
                selectCheckBox.setChecked(false);
        } else {
            if (optionsMenu != null)
                optionsMenu.findItem(R.id.action_select).setVisible(true);

            // Programmatic setChecked still runs the menu listener, which updates selectText, but
            // its isPressed guard skips selectAll.
            if (selectCheckBox != null)
                selectCheckBox.setChecked(scanResult.isSelectAll);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // MORE_SHOOTING inflates no menu, so optionsMenu, selectText and selectCheckBox stay null
        // for that type.
        if (photoType != IPhotoSimilar.SimilarType.MORE_SHOOTING) {
            getMenuInflater().inflate(R.menu.photo_select, menu);

            optionsMenu = menu;

            MenuItem selectAllMenu = menu.findItem(R.id.action_select);
            selectText = selectAllMenu.getActionView().findViewById(R.id.tvMenuSelect);
            selectCheckBox = optionsMenu.findItem(R.id.action_select).getActionView().findViewById(R.id.cbMenuSelect);
            selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The label follows the checked state for both user taps and programmatic
                    // changes. Only a press toggles the selection, based on
                    // scanResult.isSelectAll.
                    selectText.setText(isChecked ? R.string.txt_btn_cancel_select_all : R.string.txt_btn_select_all);
                    if (buttonView.isPressed())
                        photoSimilar.selectAll(scanResult, !scanResult.isSelectAll);
                }
            });
        }

        // Syncs the new menu checkbox and item visibility with the current scanResult right after
        // inflation.
        refreshUi();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Removes any pending showResultTask so its view updates do not run after destroy.
        ThreadUtils.cancel(showResultTask);

        if (photoSimilar != null) {
            // Clears every selection in the category when the page closes.
            photoSimilar.selectAll(scanResult, false);
        }
    }

    @Override
    public final void loadData() {
        // Passes the whole category to deleteItems. Which items go is decided by the service,
        // using the selection state built up on this page.
        photoSimilar.deleteItems(scanResult);
    }

    @Override
    public final BannerAdView createWorker() {
        // This page supplies no banner worker.
        return null;
    }

    @Override
    public final boolean isNotificationAnim() {
        return true;
    }

    @Override
    public final ViewGroup getBannerContainer() {
        return ((DuplicationFileBinding) binding).contentContainer;
    }

    @Override
    public final LottieCardBinding createHeaderView() {
        return ((DuplicationFileBinding) binding).headerBinding;
    }

    @Override
    public final EmptyStateBinding createBottomView() {
        return ((DuplicationFileBinding) binding).bottomBarBinding;
    }

    @Override
    public final BottomBarView createResultView() {
        // Returns the binding's emptyBinding as the result view. The base-class field bottomView,
        // used by refreshUi, comes from createBottomView.
        return ((DuplicationFileBinding) binding).emptyBinding;
    }

    @Override
    public final ProgressViewModel createModel() {
        // No progress view model is provided for this page.
        return null;
    }

    @Override
    public final int getPageType() {
        // Page type 14 identifies this screen to the base class.
        return 14;
    }
}
