/*
 * Pages through the recycle bin entries one photo at a time and lets the user toggle each photo's
 * selection, while loadData passes the selection to the manager's restoreOrDeleteSelected with
 * false. It reads the entry list from the shared RecycleBinManager singleton, opens at the
 * position given in the KEY_PHOTO_POSITION extra, and stays registered as a manager listener until
 * onDestroy. Page swipes update currentPosition, and refreshPage clamps that index after the list
 * shrinks, syncs the toolbar title and checkbox, and moves the pager back to it. Once the list is
 * empty and the result view is hidden, the activity finishes.
 */
package com.fendalia.app.fc.ui.photo;

import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.ActivityFc14PhotoRecyclePreviewBinding;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.BottomBarView;
import com.mellenex.support.LottieCardBinding;
import com.mellenex.support.PhotoPreviewAdapter;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.RecycleBinEntity;
import com.fendalia.app.fc.mgr.RecycleBinManager;

import java.util.List;

import pritania.sdk.api.IPhotoSimilar;

public class FC14PhotoRecyclerPreviewActivity extends PhotoCleanBaseActivity {

    public static final int START_INDEX = 0;
    /**
     * Same list object as manager.recycleList, not a copy, so selection flags set here are the
     * manager's own.
     */
    public List<RecycleBinEntity> photos;
    /**
     * Index of the shown photo; it is set from the extra, from page swipes and from refreshPage,
     * and becomes -1 when the list is empty.
     */
    public int currentPosition;
    public PhotoPreviewAdapter pagerAdapter;

    public RecycleBinManager manager;
    public CheckBox selectCheckBox;
    public Menu optionsMenu;

    /**
     * Only page selection does any work; it keeps currentPosition and the title in step with
     * swipes.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public final void onPageSelected(int position) {
            super.onPageSelected(position);
            currentPosition = position;
            updateTitle();
        }
    };

    @Override
    public final int getPageType() {
        return 14;
    }

    @Override
    public final void proceed() {
        super.proceed();
        manager = RecycleBinManager.getInstance();
        photos = manager.recycleList;
        // The extra holds either an index as text or an entry's recycleBinPath.
        String position = getIntent().getStringExtra("KEY_PHOTO_POSITION");
        try {
            // A missing extra also lands in the catch, since parsing null throws
            // NumberFormatException.
            currentPosition = Integer.valueOf(position);
        } catch (NumberFormatException e) {
            // Fallback that matches by path; the last match wins, and with no match
            // currentPosition keeps its earlier value, 0 on a fresh activity.
            for (int i = START_INDEX; i < photos.size(); i++) {
                RecycleBinEntity photo = photos.get(i);
                if (photo.recycleBinPath.equals(position)) {
                    currentPosition = i;
                }
            }
        }
        manager.listeners.add(this);
        pagerAdapter = new PhotoPreviewAdapter(photos, this);
        ((ActivityFc14PhotoRecyclePreviewBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((ActivityFc14PhotoRecyclePreviewBinding) binding).viewPager.registerOnPageChangeCallback(pageChangeListener);
        ((ActivityFc14PhotoRecyclePreviewBinding) binding).viewPager.setCurrentItem(currentPosition, false);
        refreshPage();
    }

    @Override
    public final ProgressViewModel createModel() {
        return null;
    }

    @Override
    public final BannerAdView createWorker() { return null; }

    @Override
    public final LottieCardBinding createHeaderView() {
        return ((ActivityFc14PhotoRecyclePreviewBinding) binding).impactCard;
    }

    @Override
    public final BottomBarView createResultView() {
        return ((ActivityFc14PhotoRecyclePreviewBinding) binding).bottom;
    }

    @Override
    public final void hideResultView() {
        super.hideResultView();
        // Leaves the preview once nothing is left to page through.
        if (photos == null || photos.size() == 0) {
            finish();
        }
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
    }

    @Override
    public final void onScanFinished() {
        refreshPage();
    }

    @Override
    public final boolean isNotificationAnim() {
        return true;
    }

    @Override
    public final void onScanningChanged(boolean newScanning) {
        String desc = FormatUtils.formatTrashSize(selectedSize);
        showResult(getString(R.string.txt_message_photo_clean_num, desc));
        // Re-read after the operation and handed to the adapter, so the pager shows the list as it
        // now stands.
        photos = manager.recycleList;
        pagerAdapter.setItems(photos);
        refreshPage();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc14_photo_recycle_preview;
    }

    @Override
    public final void loadData() {
        manager.restoreOrDeleteSelected(false);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_select, menu);
        optionsMenu = menu;
        TextView selectText = (TextView) menu.findItem(R.id.action_select).getActionView().findViewById(R.id.tvMenuSelect);
        selectText.setVisibility(View.GONE);
        selectCheckBox = (CheckBox) optionsMenu.findItem(R.id.action_select).getActionView().findViewById(R.id.cbMenuSelect);
        selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The press guard ignores the setChecked calls made by updateTitle, and the index
                // check skips the -1 that refreshPage leaves for an empty list.
                if (buttonView.isPressed() && currentPosition >= 0) {
                    RecycleBinEntity binEntity = photos.get(currentPosition);
                    // Flips the stored flag instead of copying isChecked, so the entry changes
                    // relative to its own state.
                    binEntity.isSelected = !binEntity.isSelected;
                    manager.updateSelectionTotals();
                    manager.notifyListeners();
                }
            }
        });
        refreshPage();
        return super.onCreateOptionsMenu(menu);
    }

    public final void updateTitle() {
        if (selectCheckBox != null) {
            // The empty check sits inside the checkbox branch, so before the menu exists the title
            // is built from the list directly.
            if (photos == null || photos.size() <= 0) {
                if (toolbar != null) {
                    toolbar.setTitle("0/0");
                }
                return;
            }
            RecycleBinEntity binEntity = photos.get(currentPosition);
            // Mirrors the shown photo's selection; the press guard in the listener keeps this call
            // from toggling it.
            selectCheckBox.setChecked(binEntity.isSelected);
        }
        // For example, index 2 of 5 photos shows "3/5".
        String title = (currentPosition + 1) + "/" + photos.size();
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public final void refreshPage() {
        if (photos == null) {
            return;
        }

        // After removals the index is pulled back to the last entry: at index 4 with 3 photos left
        // it becomes 2, and an empty list gives -1.
        if (currentPosition >= photos.size()) {
            currentPosition = photos.size() - 1;
        }
        updateTitle();
        // Copied for the result message that onScanningChanged builds.
        selectedSize = manager.totalSize;
        ((ActivityFc14PhotoRecyclePreviewBinding) binding).viewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    public final void onDestroy() {
        manager.listeners.remove(this);
        super.onDestroy();
    }


    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc14_photo_clear;
    }
}
