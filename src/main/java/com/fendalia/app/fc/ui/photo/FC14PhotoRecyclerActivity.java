/*
 * Shows the photo recycle bin as a grouped list whose groups stay expanded, and lets the user
 * select entries and then restore or delete them. proceed wires the buttons and the list,
 * registers this activity as a listener on the shared RecycleBinManager singleton and starts its
 * scan. Scan and operation callbacks then funnel into refreshList, which updates the adapter and
 * switches the list, empty view, select-all item and bottom buttons from the manager's counters.
 * Selection lives on the manager's entities, so the select-all checkbox changes those flags
 * directly and asks the manager to recompute its totals. restoreMode records which button started
 * the current operation, so onScanningChanged can pick the matching result text.
 */
package com.fendalia.app.fc.ui.photo;

import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.ActivityFc14PhotoRecycleBinding;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.EmptyStateBinding;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.BottomBarView;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.LottieCardBinding;
import com.mellenex.support.RecycleGroup;
import com.mellenex.support.ProgressViewModel;
import com.fendalia.app.fc.mgr.RecycleBinManager;
import com.fendalia.app.fc.ui.adapter.PhotoGroupAdapter;
import com.fendalia.lib.utils.ToastUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import pritania.sdk.api.IPhotoSimilar;

public class FC14PhotoRecyclerActivity extends PhotoCleanBaseActivity {

    /**
     * Shared singleton obtained in proceed; it is null before that, which is why later callbacks
     * check it.
     */
    public RecycleBinManager manager;
    public PhotoGroupAdapter adapter;
    /**
     * True after the restore button and false after the delete button; onScanningChanged reads it
     * to choose the result text and the extra toast.
     */
    public boolean restoreMode;
    /**
     * The menu and its two views are set in onCreateOptionsMenu, and refreshList null-checks them
     * because it can run before the menu exists.
     */
    public Menu optionsMenu;
    public TextView selectText;
    public CheckBox selectCheckBox;

    @Override
    public final int getPageType() {
        return 14;
    }

    @Override
    public final void proceed() {
        super.proceed();
        ((ActivityFc14PhotoRecycleBinding) binding).btnRestore.setOnClickListener(this);
        ((ActivityFc14PhotoRecycleBinding) binding).btnDelete.setOnClickListener(this);

        // 10 dp converted to pixels, applied to the left and right sides only.
        int padding = DensityUtils.dp2px(this, 10F);
        ((ActivityFc14PhotoRecycleBinding) binding).listView.setPadding(padding, 0, padding, 0);
        ((ActivityFc14PhotoRecycleBinding) binding).listView.setGroupIndicator(null);
        ((ActivityFc14PhotoRecycleBinding) binding).listView.setOnGroupClickListener(new GroupClickBlocker());

        // init manager
        manager = RecycleBinManager.getInstance();
        // Registered before scan() so this activity is already in the listener list when the scan
        // starts; onDestroy removes it again.
        manager.listeners.add(this);

        manager.scan();
    }

    @Override
    public final ProgressViewModel createModel() {
        return null;
    }

    @Override
    public final BannerAdView createWorker() { return null; }

    @Override
    public final LottieCardBinding createHeaderView() {
        return ((ActivityFc14PhotoRecycleBinding) binding).clearBinding;
    }

    @Override
    public final EmptyStateBinding createBottomView() {
        return ((ActivityFc14PhotoRecycleBinding) binding).emptyBinding;
    }

    @Override
    public final BottomBarView createResultView() {
        return ((ActivityFc14PhotoRecycleBinding) binding).resultBinding;
    }

    @Override
    public final void onScanStart() {
        AnalyticsManager.logEvent("photo_clean", "recycle_popup_cancel");
    }

    @Override
    public final void onScanStarted() {
    }

    @Override
    public final void onProgress(int count, int total, int installType, long size) {
    }

    @Override
    public final void onCategoryUpdated(IPhotoSimilar.SimilarType type) {
    }

    @Override
    public final void onScanCancelled() {
        refreshList();
    }

    @Override
    public final void onScanFinished() {
        refreshList();
    }

    @Override
    public final boolean isNotificationAnim() {
        return true;
    }

    @Override
    public final void onScanningChanged(boolean newScanning) {
        // The result is shown only while the activity is in the foreground or the header card is
        // visible, but the list is refreshed in every case.
        if (isForeground || headerView.container.getVisibility() == View.VISIBLE) {
            // selectedSize still holds the total copied in the last refreshList, because
            // refreshList runs only after this message is built.
            String desc = FormatUtils.formatTrashSize(selectedSize);
            String msg;
            if (restoreMode) {
                msg = getString(R.string.txt_photo_recover_num, desc);
                ToastUtils.show(getString(R.string.txt_hint_recovered_message));
            } else {
                msg = getString(R.string.txt_message_photo_clean_num, desc);
            }
            AnalyticsManager.getInstance().logEvent("photo_clean", "recycle_show");

            showResult(msg);
        }
        refreshList();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc14_photo_recycle;
    }

    @Override
    public final void loadData() {
        if (manager != null) {
            // Passes false to the manager, while the restore button passes true.
            manager.restoreOrDeleteSelected(false);
        }
    }

    @Override
    public final void onConfirmDialogShown() {
        AnalyticsManager.logEvent("photo_clean", "recycle_popup_show");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Restore starts right away without a confirmation dialog, unlike delete.
        if (((ActivityFc14PhotoRecycleBinding) binding).btnRestore == v) {
            headerView.titleText.setVisibility(View.GONE);
            AnalyticsManager.getInstance().logEvent("photo_clean", "recycle_restore_click");
            restoreMode = true;
            ((ActivityFc14PhotoRecycleBinding) binding).resultBinding.confirmButton.setText(R.string.txt_btn_fc1_exit_confirm);
            if (headerView != null) {
                if (headerView.container.getVisibility() != View.VISIBLE) {
                    headerView.container.setVisibility(View.VISIBLE);
                }
                AnimationUtils.loadAnimation(this, R.anim.clearing);
            }
            if (manager != null) {
                manager.restoreOrDeleteSelected(true);
            }
        } else if (((ActivityFc14PhotoRecycleBinding) binding).btnDelete == v) {
            headerView.titleText.setVisibility(View.VISIBLE);
            AnalyticsManager.getInstance().logEvent("photo_clean", "recycle_delete_click");
            restoreMode = false;
            ((ActivityFc14PhotoRecycleBinding) binding).resultBinding.confirmButton.setText(R.string.txt_btn_continue_to_clean);
            // Delete only shows a confirmation here; the operation itself is not started in this
            // method.
            showConfirmDialog(getString(R.string.txt_hint_photo_clear_delete));
        }
    }

    @Override
    public final void onCleanStart() {
        AnalyticsManager.logEvent("photo_clean", "recycle_popup_delete");
    }

    @Override
    public final void onResultDismissed() {
        AnalyticsManager.logEvent("photo_clean", "recycle_click");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_select, menu);
        optionsMenu = menu;
        // Both views live inside the action view of the action_select menu item.
        selectText = (TextView) menu.findItem(R.id.action_select).getActionView().findViewById(R.id.tvMenuSelect);
        selectCheckBox = (CheckBox) optionsMenu.findItem(R.id.action_select).getActionView().findViewById(R.id.cbMenuSelect);
        selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label follows the checked state for every change, including the setChecked
                // calls made by refreshList.
                selectText.setText(isChecked ? R.string.txt_btn_cancel_select_all : R.string.txt_btn_select_all);
                // refreshList calls setChecked itself, and this guard keeps those programmatic
                // changes from rewriting the selection, so only a real tap selects or clears
                // everything.
                if (buttonView.isPressed()) {
                    if (manager != null) {
                        // Decided from the manager's counts rather than from isChecked: with 5
                        // remaining and 5 selected every entry is cleared, and with 5 remaining
                        // and 2 selected every entry is selected.
                        boolean isSelectAll = !(manager.remainCount == manager.selectCount);
                        for (int i = 0; i < manager.recycleList.size(); i++) {
                            manager.recycleList.get(i).isSelected = isSelectAll;
                        }
                        // Totals are recomputed before notifying, so any listener that reads the
                        // counts sees values that match the flags just set.
                        manager.updateSelectionTotals();
                        manager.notifyListeners();
                        AnalyticsManager.getInstance().logEvent("photo_clean", isChecked ? "recycle_select" : "recycle_select_cancel");
                    }
                }
            }
        });
        // Runs once the menu exists, so the select item's visibility and the checkbox state match
        // the current counts.
        refreshList();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 刷新recycler view列表
     */
    public final void refreshList() {
        // The manager is null until proceed has run.
        if (manager == null) {
            return;
        }

        CopyOnWriteArrayList<RecycleGroup> datas = manager.groups;
        // The adapter is built once over the manager's group list; later calls only notify it that
        // the data changed.
        if (adapter == null) {
            adapter = new PhotoGroupAdapter(this, datas, manager, fromPage);
            ((ActivityFc14PhotoRecycleBinding) binding).listView.setAdapter(adapter);
            // Groups in an ExpandableListView start collapsed, so every group is expanded after
            // each change, including newly added ones.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                ((ActivityFc14PhotoRecycleBinding) binding).listView.expandGroup(i);
            }
        } else {
            adapter.notifyDataSetChanged();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                ((ActivityFc14PhotoRecycleBinding) binding).listView.expandGroup(i);
            }
        }
        // Kept for the result message that onScanningChanged builds.
        selectedSize = manager.totalSize;
        int selectCount = manager.selectCount;
        // No entries left: the list, the buttons and the select item are hidden, the empty view is
        // shown and select-all is unchecked.
        if (manager.remainCount <= 0) {
            if (((ActivityFc14PhotoRecycleBinding) binding).listView.getVisibility() != View.GONE) {
                ((ActivityFc14PhotoRecycleBinding) binding).listView.setVisibility(View.GONE);
            }
            if (((ActivityFc14PhotoRecycleBinding) binding).bottomLayout.getVisibility() != View.GONE) {
                ((ActivityFc14PhotoRecycleBinding) binding).bottomLayout.setVisibility(View.GONE);
            }
            if (bottomView != null && bottomView.root.getVisibility() != View.VISIBLE) {
                bottomView.root.setVisibility(View.VISIBLE);
            }
            if (optionsMenu != null) {
                optionsMenu.findItem(R.id.action_select).setVisible(false);
            }
            if (selectCheckBox != null) {
                selectCheckBox.setChecked(false);
            }
        } else {
            if (((ActivityFc14PhotoRecycleBinding) binding).listView.getVisibility() != View.VISIBLE) {
                ((ActivityFc14PhotoRecycleBinding) binding).listView.setVisibility(View.VISIBLE);
            }
            if (((ActivityFc14PhotoRecycleBinding) binding).bottomLayout.getVisibility() != View.VISIBLE) {
                ((ActivityFc14PhotoRecycleBinding) binding).bottomLayout.setVisibility(View.VISIBLE);
            }
            if (bottomView != null && bottomView.root.getVisibility() != View.GONE) {
                bottomView.root.setVisibility(View.GONE);
            }
            if (optionsMenu != null) {
                optionsMenu.findItem(R.id.action_select).setVisible(true);
            }
            if (selectCheckBox != null) {
                // Checked only when every remaining entry is selected; 3 of 3 checks it, 2 of 3
                // leaves it unchecked.
                selectCheckBox.setChecked(manager.remainCount == manager.selectCount);
            }
        }

        // Overrides the bottom bar visibility set above: the bar shows only while at least one
        // entry is selected, even when entries remain.
        if (selectCount > 0) {
            if (((ActivityFc14PhotoRecycleBinding) binding).bottomLayout.getVisibility() != View.VISIBLE) {
                ((ActivityFc14PhotoRecycleBinding) binding).bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (((ActivityFc14PhotoRecycleBinding) binding).bottomLayout.getVisibility() != View.GONE) {
                ((ActivityFc14PhotoRecycleBinding) binding).bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (manager != null) {
            manager.listeners.remove(this);
            // Clears the shared singleton's selection count and stop flag so they do not carry
            // over after this screen closes.
            manager.selectCount = 0;
            if (manager.stopRequested) {
                manager.stopRequested = false;
            }
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    public final int getTitleRes() {
        return R.string.txt_title_recycle_bin;
    }

}
