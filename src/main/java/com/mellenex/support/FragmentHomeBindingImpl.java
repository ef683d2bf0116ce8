/*
 * Binds the home screen layout to a HomeViewModel and keeps it current through a long bit mask of
 * dirty flags. setViewModel, invalidateAll and the LiveData change callbacks only set bits and
 * schedule a rebind; executeBindings later takes and clears the mask, reads each LiveData whose
 * bit (or the view-model or full-refresh bit) is set, and writes only the matching views. Observer
 * slot n, dirty bit 1<<n and case n in onFieldChange all refer to the same LiveData, so the three
 * must change together. Clicks come back through onClick2 and a reusable settings listener.
 */
package com.mellenex.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.fendalia.app.SettingsActivity;
import com.fendalia.app.cusview.CircleProgressBar;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements ClickCallback.ClickHandler {

    /**
     * Places the views with these ids in slots 18 to 22 of the array mapBindings fills, after
     * slots 0 to 17; of these only rvHome (slot 22) is passed on to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clTitle, 18);
        viewIdMap.put(R.id.tvTitle1, 19);
        viewIdMap.put(R.id.tvTitle2, 20);
        viewIdMap.put(R.id.tv_ram_use_hint, 21);
        viewIdMap.put(R.id.rvHome, 22);
    }


    /**
     * Bits 0 to 10 mark LiveData slots 0 to 10 as changed, 0x800 marks a new view model and 0x1000
     * a full refresh. It starts as all ones, but the constructor's invalidateAll replaces it with
     * 0x1000. Every read and write is done while holding the lock on this.
     */
    public long dirtyFlags = -1L;

    /**
     * Created on the first bind that has a non-null view model and reused afterwards; each such
     * bind only repoints its viewModel field.
     */
    public SettingsClickListener settingsListener;
    @Nullable
    public final ClickCallback clickCallbackTwo;
    @Nullable
    public final ClickCallback clickCallbackOne;

    @NonNull
    public final LinearLayout bgLayout;
    @NonNull
    public final LinearLayout settingsLayout;
    @NonNull
    public final LinearLayout ramLayout;
    @NonNull
    public final LinearLayout cacheLayout;

    /**
     * Both callback ids call onActionClick on the model read at click time, so a model set after
     * binding is still reached; with no model, or any other id, nothing happens.
     */
    @Override
    public final void onClick2(int sourceId) {
        HomeViewModel viewModelL;
        switch (sourceId) {
            case 1: {
                viewModelL = viewModel;
                boolean viewModelJavaLangObjectNull = (viewModelL) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModelL.onActionClick();
                }
                break;
            }
            case 2: {
                viewModelL = viewModel;
                boolean viewModelJavaLangObjectNull = (viewModelL) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModelL.onActionClick();
                }
                break;
            }
        }
    }

    /**
     * Setting bit 0x800 makes every LiveData block in executeBindings re-read from the new model;
     * property id 3 is the same id setVariable accepts.
     */
    @Override
    public final void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * mapBindings fills a 23-slot array with the child views of the inflated root, which the
     * private constructor then unpacks by slot.
     */
    public FragmentHomeBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, null, viewIdMap));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] binds) {
        super(bindingComponent, view, (ImageView) binds[10], (ImageView) binds[16], (ImageView) binds[2], (LinearLayout) binds[11], (CircleProgressBar) binds[3], (RecyclerView) binds[22], (TextView) binds[15], (TextView) binds[12], (TextView) binds[17], (TextView) binds[5], (TextView) binds[13], (TextView) binds[8], (TextView) binds[9], (TextView) binds[7]);


        // Resets each bound view's tag to null now that mapBindings has located it.
        ivStatus.setTag(null);
        ivIdle.setTag(null);
        ivSettings.setTag(null);
        llStatus.setTag(null);
        ((NestedScrollView) binds[0]).setTag(null);
        this.bgLayout = (LinearLayout) binds[1];
        this.bgLayout.setTag(null);
        this.settingsLayout = (LinearLayout) binds[14];
        this.settingsLayout.setTag(null);
        this.ramLayout = (LinearLayout) binds[4];
        this.ramLayout.setTag(null);
        this.cacheLayout = (LinearLayout) binds[6];
        this.cacheLayout.setTag(null);


        progressBar.setTag(null);
        tvStatusHint.setTag(null);
        tvStatusLabel.setTag(null);
        tvIdleHint.setTag(null);
        tvMemoryPercent.setTag(null);
        tvStatusText.setTag(null);
        tvTotalSpace.setTag(null);
        tvFreeSpace.setTag(null);
        tvUsedSpace.setTag(null);
        // Stores this binding on the root view so it can later be looked up from it.
        setRootTag(view);

        // Ids 1 and 2 are the sourceId values onClick2 handles; both callbacks are built once and
        // reused on every bind.
        clickCallbackTwo = new ClickCallback(this, 2);
        clickCallbackOne = new ClickCallback(this, 1);

        // Sets only bit 0x1000, which every block's mask includes, so the first executeBindings
        // computes and writes every view.
        invalidateAll();

    }

    /**
     * Works in two phases: it first computes values for every block whose mask meets the taken
     * flags, refreshing LiveData observers as it goes, then writes those values to views under the
     * same masks. Each mask is the block's own bit plus 0x800 and 0x1000, so a model swap or full
     * refresh redoes everything, while a single change such as bit 0x8 (memory usage) matches only
     * mask 0x1808 and rewrites only tvMemoryPercent.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlagsLL;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being written sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLL = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        HomeViewModel viewModelJavaLangObjectNull = viewModel;

        // These defaults stand when the model or a LiveData is null: null for text, 0 for resource
        // ids, colors and flags.
        String viewModelSizeText = null;
        int viewModelBgState2StringBgColor = 0;
        String viewModelSizeUserText = null;
        int viewModelImageRes = 0;
        SettingsClickListener viewModelJavaLangObjectNullSettingsListener = null;
        boolean viewModelBgState2ShowRam = false;
        int viewModelBgState2Visibility = 0;
        int viewModelBgState2GoodVisibility = 0;
        int viewModelBgState2StringStatusLabel = 0;
        int viewModelBgState2StringStatusText = 0;
        String viewModelBgState2FormattedMemoryUsage = null;
        String viewModelBgState2FormattedMemoryTotal = null;
        int viewModelBgState2StringStatusHint = 0;
        int viewModelBgState2Background = 0;

        if ((dirtyFlagsLL & 0x1fffL) != 0) {


            if ((dirtyFlagsLL & 0x1801L) != 0) {
                LiveData<String> viewModelFreeSpaceText = null;
                if (viewModelJavaLangObjectNull != null) {
                    // Each LiveData is created and seeded on first use and then kept on the model,
                    // so later passes only re-read it; here the seed is the formatted available
                    // storage size followed by the txt_free_space string.
                    if (viewModelJavaLangObjectNull.freeSpaceText == null) {
                        viewModelJavaLangObjectNull.freeSpaceText = new MutableLiveData<>();
                        StorageUtils.getTotalSize();
                        String freeSize = FormatUtils.formatTrashSize(StorageUtils.getAvailableSize());
                        viewModelJavaLangObjectNull.freeSpaceText.setValue(TextHelper.newBuilder(freeSize).append(AppContextHolder.getAppContext().getString(R.string.txt_free_space)).toString());
                    }
                    viewModelFreeSpaceText = viewModelJavaLangObjectNull.freeSpaceText;
                }
                // Points observer slot 0 at this LiveData, or drops the observer when it is null,
                // so a later value change calls onFieldChange with slot 0 and sets bit 0x1.
                updateLiveDataRegistration(0, viewModelFreeSpaceText);

                if (viewModelFreeSpaceText != null) {
                    viewModelSizeText = viewModelFreeSpaceText.getValue();
                }
            }
            if ((dirtyFlagsLL & 0x1802L) != 0) {
                LiveData<Integer> viewModelState = null;
                if (viewModelJavaLangObjectNull != null) {
                    viewModelState = viewModelJavaLangObjectNull.getState();
                }
                updateLiveDataRegistration(1, viewModelState);


                // safeUnbox turns a missing model, LiveData or value into 0, so having no state
                // counts the same as state 0.
                int viewModelBgStateUnbox1 = ViewDataBinding.safeUnbox(viewModelState != null ? viewModelState.getValue() : null);

                boolean viewModelBgState2 = viewModelBgStateUnbox1 == 0;
                if ((dirtyFlagsLL & 0x1802L) != 0) {
                    if (viewModelBgState2) {
                        dirtyFlagsLL |= 0x4000L;
                        dirtyFlagsLL |= 0x10000L;
                        dirtyFlagsLL |= 0x40000L;
                    } else {
                        dirtyFlagsLL |= 0x2000L;
                        dirtyFlagsLL |= 0x8000L;
                        dirtyFlagsLL |= 0x20000L;
                    }


                }
                viewModelBgState2ShowRam = !viewModelBgState2;
                // State 0 shows the idle group (ivIdle, ram and cache layouts, progress bar, idle
                // hint) with 0 (VISIBLE) and hides the status group (ivStatus, llStatus,
                // settingsLayout) with 8 (GONE); any other state, e.g. 2, gives the reverse.
                viewModelBgState2Visibility = ((viewModelBgState2) ? (0) : (8));
                viewModelBgState2GoodVisibility = ((viewModelBgState2) ? (8) : (0));
            }
            if ((dirtyFlagsLL & 0x1804L) != 0) {
                LiveData<String> viewModelTotalSpaceText = null;
                if (viewModelJavaLangObjectNull != null) {
                    if (viewModelJavaLangObjectNull.totalSpaceText == null) {
                        viewModelJavaLangObjectNull.totalSpaceText = new MutableLiveData<>();
                        long totalSize = StorageUtils.getTotalSize();
                        long availableSize = StorageUtils.getAvailableSize();
                        String totalText = FormatUtils.formatTrashSize(totalSize);
                        FormatUtils.formatTrashSize(totalSize - availableSize);
                        // Seeded as a slash followed by the formatted total size, e.g. "/64GB" if
                        // formatTrashSize returned "64GB".
                        viewModelJavaLangObjectNull.totalSpaceText.setValue("/" + totalText);
                    }
                    viewModelTotalSpaceText = viewModelJavaLangObjectNull.totalSpaceText;
                }
                updateLiveDataRegistration(2, viewModelTotalSpaceText);

                if (viewModelTotalSpaceText != null) {
                    viewModelBgState2FormattedMemoryTotal = viewModelTotalSpaceText.getValue();
                }
            }
            if ((dirtyFlagsLL & 0x1808L) != 0) {
                LiveData<String> viewModelMemoryUsageText = null;
                if (viewModelJavaLangObjectNull != null) {
                    if (viewModelJavaLangObjectNull.memoryUsageText == null) {
                        viewModelJavaLangObjectNull.memoryUsageText = new MutableLiveData<>();
                        // The usage percent with a percent sign appended, e.g. 37 becomes "37%".
                        String percentText = MemoryUtils.getUsagePercent() + "%";
                        viewModelJavaLangObjectNull.memoryUsageText.setValue(percentText);
                    }
                    viewModelMemoryUsageText = viewModelJavaLangObjectNull.memoryUsageText;
                }
                updateLiveDataRegistration(3, viewModelMemoryUsageText);

                if (viewModelMemoryUsageText != null) {
                    viewModelBgState2FormattedMemoryUsage = viewModelMemoryUsageText.getValue();
                }
            }
            if ((dirtyFlagsLL & 0x1810L) != 0) {
                LiveData<Integer> viewModelStatusLabelRes = null;
                if (viewModelJavaLangObjectNull != null) {
                    // Slots 4, 5 and 6 (label, text and hint ids) are each seeded with the same
                    // string resource; that seed stays until a new value is set on the LiveData.
                    if (viewModelJavaLangObjectNull.statusLabelRes == null) {
                        viewModelJavaLangObjectNull.statusLabelRes = new MutableLiveData<>();
                        viewModelJavaLangObjectNull.statusLabelRes.setValue(R.string.txt_message_home_status_small_good);
                    }
                    viewModelStatusLabelRes = viewModelJavaLangObjectNull.statusLabelRes;
                }
                updateLiveDataRegistration(4, viewModelStatusLabelRes);

                viewModelBgState2StringStatusLabel = ViewDataBinding.safeUnbox(viewModelStatusLabelRes != null ? viewModelStatusLabelRes.getValue() : null);
            }
            if ((dirtyFlagsLL & 0x1820L) != 0) {
                LiveData<Integer> viewModelStatusTextRes = null;
                if (viewModelJavaLangObjectNull != null) {
                    if (viewModelJavaLangObjectNull.statusTextRes == null) {
                        viewModelJavaLangObjectNull.statusTextRes = new MutableLiveData<>();
                        viewModelJavaLangObjectNull.statusTextRes.setValue(R.string.txt_message_home_status_small_good);
                    }
                    viewModelStatusTextRes = viewModelJavaLangObjectNull.statusTextRes;
                }
                updateLiveDataRegistration(5, viewModelStatusTextRes);

                viewModelBgState2StringStatusText = ViewDataBinding.safeUnbox(viewModelStatusTextRes != null ? viewModelStatusTextRes.getValue() : null);
            }
            if ((dirtyFlagsLL & 0x1840L) != 0) {
                LiveData<Integer> viewModelStatusHintRes = null;
                if (viewModelJavaLangObjectNull != null) {
                    if (viewModelJavaLangObjectNull.statusHintRes == null) {
                        viewModelJavaLangObjectNull.statusHintRes = new MutableLiveData<>();
                        viewModelJavaLangObjectNull.statusHintRes.setValue(R.string.txt_message_home_status_small_good);
                    }
                    viewModelStatusHintRes = viewModelJavaLangObjectNull.statusHintRes;
                }
                updateLiveDataRegistration(6, viewModelStatusHintRes);

                viewModelBgState2StringStatusHint = ViewDataBinding.safeUnbox(viewModelStatusHintRes != null ? viewModelStatusHintRes.getValue() : null);
            }
            if ((dirtyFlagsLL & 0x1880L) != 0) {
                LiveData<Integer> viewModelBackgroundRes = null;
                if (viewModelJavaLangObjectNull != null) {
                    if (viewModelJavaLangObjectNull.backgroundRes == null) {
                        viewModelJavaLangObjectNull.backgroundRes = new MutableLiveData<>();
                        // Background (slot 7) and status icon (slot 9) are both seeded with the
                        // icon_bg_home resource.
                        viewModelJavaLangObjectNull.backgroundRes.setValue(R.mipmap.icon_bg_home);
                    }
                    viewModelBackgroundRes = viewModelJavaLangObjectNull.backgroundRes;
                }
                updateLiveDataRegistration(7, viewModelBackgroundRes);

                viewModelBgState2Background = ViewDataBinding.safeUnbox(viewModelBackgroundRes != null ? viewModelBackgroundRes.getValue() : null);
            }
            // The settings listener depends only on the model, so it is refreshed only on a model
            // change or full refresh.
            if ((dirtyFlagsLL & 0x1800L) != 0) {

                // With a null model the listener local stays null, so ivSettings loses its click
                // listener further down.
                if ((viewModelJavaLangObjectNull) != null) {

                    if (this.settingsListener == null) {
                        this.settingsListener = new SettingsClickListener();

                    }

                    this.settingsListener.viewModel = viewModelJavaLangObjectNull;
                    viewModelJavaLangObjectNullSettingsListener = this.settingsListener;
                }
            }
            if ((dirtyFlagsLL & 0x1900L) != 0) {
                LiveData<String> viewModelUsedSpaceText = null;
                if (viewModelJavaLangObjectNull != null) {
                    if (viewModelJavaLangObjectNull.usedSpaceText == null) {
                        viewModelJavaLangObjectNull.usedSpaceText = new MutableLiveData<>();
                        long totalSize = StorageUtils.getTotalSize();
                        long availableSize = StorageUtils.getAvailableSize();
                        FormatUtils.formatTrashSize(totalSize);
                        // Total minus available, formatted; e.g. 64 GB total and 20 GB free give
                        // the formatted form of 44 GB.
                        String usedText = FormatUtils.formatTrashSize(totalSize - availableSize);
                        viewModelJavaLangObjectNull.usedSpaceText.setValue(usedText);
                    }
                    viewModelUsedSpaceText = viewModelJavaLangObjectNull.usedSpaceText;
                }
                updateLiveDataRegistration(8, viewModelUsedSpaceText);

                if (viewModelUsedSpaceText != null) {
                    viewModelSizeUserText = viewModelUsedSpaceText.getValue();
                }
            }
            if ((dirtyFlagsLL & 0x1a00L) != 0) {
                LiveData<Integer> viewModelStatusIconRes = null;
                if (viewModelJavaLangObjectNull != null) {
                    if (viewModelJavaLangObjectNull.statusIconRes == null) {
                        viewModelJavaLangObjectNull.statusIconRes = new MutableLiveData<>();
                        viewModelJavaLangObjectNull.statusIconRes.setValue(R.mipmap.icon_bg_home);
                    }
                    viewModelStatusIconRes = viewModelJavaLangObjectNull.statusIconRes;
                }
                updateLiveDataRegistration(9, viewModelStatusIconRes);

                viewModelImageRes = ViewDataBinding.safeUnbox(viewModelStatusIconRes != null ? viewModelStatusIconRes.getValue() : null);
            }
            // Unlike the lazily created fields, state and status color come from getters; a null
            // result drops the slot 10 observer and leaves the color at 0, which is fully
            // transparent.
            if ((dirtyFlagsLL & 0x1c00L) != 0) {
                LiveData<Integer> viewModelStatusColor = null;
                if (viewModelJavaLangObjectNull != null) {
                    viewModelStatusColor = viewModelJavaLangObjectNull.getStatusColor();
                }
                updateLiveDataRegistration(10, viewModelStatusColor);

                viewModelBgState2StringBgColor = ViewDataBinding.safeUnbox(viewModelStatusColor != null ? viewModelStatusColor.getValue() : null);
            }
        }
        // Each view write repeats the mask of the block that computed its value, so a view is
        // never written from a default that was not recomputed in this pass.
        if ((dirtyFlagsLL & 0x1a00L) != 0) {

            this.ivStatus.setImageResource(viewModelImageRes);

        }
        if ((dirtyFlagsLL & 0x1802L) != 0) {

            this.ivStatus.setVisibility(viewModelBgState2GoodVisibility);
            // Keeps clickCallbackOne attached but sets clickable to the inverse of the idle state,
            // so ivStatus only responds to taps when the state is not 0.
            ViewBindingAdapter.setOnClick(this.ivStatus, clickCallbackOne, viewModelBgState2ShowRam);
            this.ivIdle.setVisibility(viewModelBgState2Visibility);
            this.llStatus.setVisibility(viewModelBgState2GoodVisibility);
            this.settingsLayout.setVisibility(viewModelBgState2GoodVisibility);


            this.ramLayout.setVisibility(viewModelBgState2Visibility);


            this.cacheLayout.setVisibility(viewModelBgState2Visibility);


            this.progressBar.setVisibility(viewModelBgState2Visibility);
            this.tvIdleHint.setVisibility(viewModelBgState2Visibility);

        }
        if ((dirtyFlagsLL & 0x1800L) != 0) {

            this.ivSettings.setOnClickListener(viewModelJavaLangObjectNullSettingsListener);
        }
        // A resource id of 0 makes setBackgroundResource remove the background.
        if ((dirtyFlagsLL & 0x1880L) != 0) {

            this.bgLayout.setBackgroundResource(viewModelBgState2Background);
        }
        // Only a full refresh attaches this callback, since it reads the model at click time and
        // never needs rebinding for a new one.
        if ((dirtyFlagsLL & 0x1000L) != 0) {

            this.settingsLayout.setOnClickListener(clickCallbackTwo);
        }
        if ((dirtyFlagsLL & 0x1840L) != 0) {

            this.tvStatusHint.setText(viewModelBgState2StringStatusHint);
        }
        if ((dirtyFlagsLL & 0x1c00L) != 0) {

            this.tvStatusHint.setTextColor(viewModelBgState2StringBgColor);
        }
        if ((dirtyFlagsLL & 0x1810L) != 0) {

            this.tvStatusLabel.setText(viewModelBgState2StringStatusLabel);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the new text equals the
        // current text.
        if ((dirtyFlagsLL & 0x1808L) != 0) {


            TextViewBindingAdapter.setText(this.tvMemoryPercent, viewModelBgState2FormattedMemoryUsage);
        }
        if ((dirtyFlagsLL & 0x1820L) != 0) {


            this.tvStatusText.setText(viewModelBgState2StringStatusText);
        }
        if ((dirtyFlagsLL & 0x1804L) != 0) {


            TextViewBindingAdapter.setText(this.tvTotalSpace, viewModelBgState2FormattedMemoryTotal);
        }
        if ((dirtyFlagsLL & 0x1801L) != 0) {


            TextViewBindingAdapter.setText(this.tvFreeSpace, viewModelSizeText);
        }
        if ((dirtyFlagsLL & 0x1900L) != 0) {


            TextViewBindingAdapter.setText(this.tvUsedSpace, viewModelSizeUserText);
        }
    }

    /**
     * True while any dirty bit is set, that is before the first bind or after a change that has
     * not yet been applied.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, since 0x1000 alone already selects every block.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * The observer slot number picks the handler, and slot n sets bit 1<<n; returning true makes
     * the base class schedule a rebind, while unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelStorageSizeText((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelBgState2((MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelBlankSizeText((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelMemoryText((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelStatusTitle2((MutableLiveData<Integer>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelStatusTitle((MutableLiveData<Integer>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelStatusSub((MutableLiveData<Integer>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelBgState2Background((MutableLiveData<Integer>) object, fieldId);
            }
            case 8: {
                return onChangeViewModelBlankSizeText2((MutableLiveData<String>) object, fieldId);
            }
            case 9: {
                return onChangeViewModelStatusIcon((MutableLiveData<Integer>) object, fieldId);
            }
            case 10: {
                return onChangeViewModelBgState2StringBgColor((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 0, free-space text, sets bit 0x1; fieldId 0 is the whole-value change a LiveData
     * reports, and any other id is ignored and returns false, as in each handler below.
     */
    private boolean onChangeViewModelStorageSizeText(MutableLiveData<String> viewModelStorageSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the state LiveData, sets bit 0x2.
     */
    private boolean onChangeViewModelBgState2(MutableLiveData<Integer> viewModelBgState2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, total-space text, sets bit 0x4.
     */
    private boolean onChangeViewModelBlankSizeText(MutableLiveData<String> viewModelBlankSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, memory-usage text, sets bit 0x8.
     */
    private boolean onChangeViewModelMemoryText(MutableLiveData<String> viewModelMemoryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, status label id, sets bit 0x10.
     */
    private boolean onChangeViewModelStatusTitle2(MutableLiveData<Integer> viewModelStatusTitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, status text id, sets bit 0x20.
     */
    private boolean onChangeViewModelStatusTitle(MutableLiveData<Integer> viewModelStatusTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, status hint id, sets bit 0x40.
     */
    private boolean onChangeViewModelStatusSub(MutableLiveData<Integer> viewModelStatusSub, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, background id, sets bit 0x80.
     */
    private boolean onChangeViewModelBgState2Background(MutableLiveData<Integer> viewModelBgState2Background, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, used-space text, sets bit 0x100.
     */
    private boolean onChangeViewModelBlankSizeText2(MutableLiveData<String> viewModelBlankSizeText2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, status icon id, sets bit 0x200.
     */
    private boolean onChangeViewModelStatusIcon(MutableLiveData<Integer> viewModelStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, status color, sets bit 0x400.
     */
    private boolean onChangeViewModelBgState2StringBgColor(MutableLiveData<Integer> viewModelBgState2StringBgColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 3, the view model, is accepted; any other id is ignored and returns false,
     * and a non-null value that is not a HomeViewModel makes the cast throw.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {

            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Being a static nested class, it holds no reference to the binding, only the model it is
     * given.
     */
    public static class SettingsClickListener implements View.OnClickListener {
        public HomeViewModel viewModel;

        /**
         * Expects viewModel to be set; the binding attaches this listener only after setting it.
         */
        @Override
        public void onClick(View arg0) {
            this.viewModel.getClass();
            AnalyticsManager.getInstance().getClass();
            // Logs the settings click, then opens SettingsActivity with intent_key_from set to
            // from_main_icon.
            AnalyticsManager.logEvent("main", "setting_click");

            Context context = AppContextHolder.appContext;
            int iDeFAULTSWITCHCODE = SettingsActivity.DEFAULT_SWITCH_CODE;
            Intent intent = new Intent(context, SettingsActivity.class);
            intent.putExtra("intent_key_from", "from_main_icon");
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; an Activity context can start it without the flag.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

}
