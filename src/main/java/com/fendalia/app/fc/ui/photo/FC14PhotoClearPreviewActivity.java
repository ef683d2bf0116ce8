/*
 * Shows every photo of one similar type in a full-screen pager, where the user can toggle each
 * photo's selection and delete the selection. proceed reads the type and starting position from
 * the intent, loads the category's items and attaches the pager. Swipes update currentIndex, the
 * "n/total" title and the select checkbox. loadData hands the category to the engine for deletion.
 * One second after the scanning state changes, the freed size is shown and the items are reloaded,
 * and hideResultView closes the screen once no photo is left.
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
import com.mellenex.support.BannerAdView;
import com.mellenex.support.BottomBarView;
import com.mellenex.support.LottieCardBinding;
import com.mellenex.support.PhotoPagerAdapter;
import com.mellenex.support.PhotoSimilarItem;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.ViewPagerBinding;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import pritania.sdk.api.IPhotoSimilar;
import pritania.sdk.entry.PhotoSimilarCategory;

public class FC14PhotoClearPreviewActivity extends PhotoCleanBaseActivity<ViewPagerBinding, BannerAdView, ProgressViewModel> {

    public static final int INIT_VALUE = 0;
    public PhotoPagerAdapter pagerAdapter;
    /**
     * The list comes from category.getAllItems and is replaced after each deletion so that the
     * pager and index checks use the new contents.
     */
    public CopyOnWriteArrayList<PhotoSimilarItem> items;
    /**
     * Zero-based position of the photo on screen; refreshView pulls it back to the last item when
     * the list shrinks.
     */
    public int currentIndex;
    /**
     * Null until onCreateOptionsMenu runs, so updateTitle syncs the checkbox only after the menu
     * exists.
     */
    public CheckBox selectBox;
    public PhotoSimilarCategory category;
    public Menu optionsMenu;

    /**
     * Sets the title to the one-based position over the size, so index 2 of 5 items shows "3/5".
     * When the checkbox exists, it mirrors the current item's selected flag, and an empty list
     * shows "0/0" and returns early.
     */
    public final void updateTitle() {
        if (selectBox != null) {
            if (items == null || items.size() <= 0) {
                if (toolbar != null) {
                    toolbar.setTitle("0/0");
                }
                return;
            }
            PhotoSimilarItem item = items.get(currentIndex);
            selectBox.setChecked(item.selected);
        }
        String title = (currentIndex + 1) + "/" + items.size();
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * Does nothing while items is null. Otherwise it pulls the index back to the end of the list,
     * so index 4 with 3 items left becomes 2, then updates the title and jumps the pager without
     * animation.
     */
    public final void refreshView() {
        if (items == null) {
            return;
        }
        if (currentIndex >= items.size()) {
            currentIndex = items.size() - 1;
        }
        updateTitle();
        binding.pager.setCurrentItem(currentIndex, false);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc14_photo_clear;
    }

    @Override
    public final int getPageType() {
        return 14;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc14_photo_clear_preview;
    }

    @Override
    public final void proceed() {
        super.proceed();
        // The photo type arrives as a serializable extra and picks the category from the engine.
        IPhotoSimilar.SimilarType type = (IPhotoSimilar.SimilarType) getIntent().getSerializableExtra("KEY_PHOTO_TYPE");
        category = photoSimilar.getCategory(type);
        items = category.getAllItems();
        // The position extra is either an index or the path of the photo
        String position = getIntent().getStringExtra("KEY_PHOTO_POSITION");
        try {
            // A numeric extra is used directly as the index. Otherwise the loop matches imagePath
            // without breaking, so the last match wins, and with no match the index keeps its
            // earlier value.
            currentIndex = Integer.valueOf(position);
        } catch (NumberFormatException e) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).imagePath.equals(position)) {
                    currentIndex = i;
                }
            }
        }
        pagerAdapter = new PhotoPagerAdapter(items, this);
        binding.pager.setAdapter(pagerAdapter);
        // The page callback registered here is removed in onDestroy.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
        binding.pager.setCurrentItem(currentIndex, false);
        refreshView();
    }

    @Override
    public final ProgressViewModel createModel() {
        return null;
    }

    @Override
    public final BannerAdView createWorker() {
        return null;
    }

    @Override
    public final boolean isNotificationAnim() {
        return true;
    }

    @Override
    public final void loadData() {
        // Deletion goes through the engine with the whole category, and the outcome arrives later
        // through onScanningChanged.
        photoSimilar.deleteItems(category);
    }

    @Override
    public final LottieCardBinding createHeaderView() {
        return binding.contentLayout;
    }

    @Override
    public final BottomBarView createResultView() {
        return binding.toolbar;
    }

    @Override
    public final void onScanStarted() {
    }

    @Override
    public final void hideResultView() {
        super.hideResultView();
        if (items == null || items.size() == 0) {
            finish();
        }
    }

    @Override
    public final void onScanningChanged(boolean scanning) {
        // After a one-second delay, the freed size is shown formatted from selectedSize, the items
        // are reloaded from the category, and refreshView clamps the index to the shorter list.
        ThreadUtils.postDelayed(1_000L, new Runnable() {
            @Override
            public void run() {
                showResult(getString(R.string.txt_message_photo_clean_num, FormatUtils.formatTrashSize(selectedSize)));
                items = category.getAllItems();
                pagerAdapter.setItems(items);
                refreshView();
            }
        });
    }

    @Override
    public final void onCategoryUpdated(IPhotoSimilar.SimilarType example) {
    }

    @Override
    public final void onScanFinished() {
    }

    @Override
    public final void onScanCancelled() {
        refreshView();
    }

    @Override
    public final void onProgress(int progress, int percent, int countGroup, long totalSize) {
    }


    /**
     * Only onPageSelected does work: it keeps currentIndex in step with swipes and refreshes the
     * title and checkbox.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentIndex = position;
            updateTitle();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_select, menu);
        optionsMenu = menu;
        TextView menuSelect = (TextView) optionsMenu.findItem(R.id.action_select)
                .getActionView().findViewById(R.id.tvMenuSelect);
        // The text label in the select action is hidden, so only the checkbox shows.
        menuSelect.setVisibility(View.GONE);
        selectBox = (CheckBox) optionsMenu.findItem(R.id.action_select).
                getActionView().findViewById(R.id.cbMenuSelect);
        selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                // Only user taps toggle the selection, not programmatic updates
                if (button.isPressed() && currentIndex >= 0) {
                    PhotoSimilarItem item = items.get(currentIndex);
                    photoSimilar.selectItem(item, !item.selected);
                }
            }
        });
        // Refreshes the view so the newly created checkbox shows the current item's state.
        refreshView();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // The callback is unregistered before super.onDestroy runs, while binding is still in use
        // here.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }
}
