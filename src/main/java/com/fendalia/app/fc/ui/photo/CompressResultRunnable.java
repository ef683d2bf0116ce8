/*
 * Applies a compression result to the screen that started it, and type picks the screen. Type 0
 * casts the owner to CompressTaskCallback and finishes the list screen. Any other value casts it
 * to FC15PhotoCompressResultActivity.CompressCallback and fills in the single-photo result view.
 * The owner's real class must match the type, or the cast throws ClassCastException. Both paths
 * leave the screen as it is when the result is null or the activity is finishing or destroyed.
 */
package com.fendalia.app.fc.ui.photo;

import pritania.sdk.entry.ImageInfo;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.ActivityFc15PhotoCompressBinding;
import com.mellenex.support.ActivityFc15PhotoCompressResultBinding;
import com.mellenex.support.OptionProvider;

import java.util.ArrayList;

public final class CompressResultRunnable implements Runnable {
    public final OptionProvider.Result data;
    public final OptionProvider.Callback owner;
    public final int type;

    public CompressResultRunnable(OptionProvider.Callback callback, OptionProvider.Result result, int i) {
        this.type = i;
        this.owner = callback;
        this.data = result;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                FC15PhotoCompressActivity activity = ((CompressTaskCallback) owner).activity;
                // The flag and the layout are reset before the null and lifecycle checks, so they
                // are cleared even when the result is dropped.
                activity.compressing = false;
                ((ActivityFc15PhotoCompressBinding) activity.binding).compressingLayout.setVisibility(View.INVISIBLE);
                if (data != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    String formatTrashSize = FormatUtils.formatTrashSize(activity.totalSize);
                    activity.getString(R.string.txt_save_storage, formatTrashSize);
                    // Passes totalSize, the value stored when CompressClickListener started the
                    // compression.
                    FC15PhotoCompressActivity.openResult(activity, activity.totalSize);
                    return;
                }
                return;
            default:
                FC15PhotoCompressResultActivity resultActivity = ((FC15PhotoCompressResultActivity.CompressCallback) owner).activity;
                if (!resultActivity.isDestroyed() && !resultActivity.isFinishing() && data != null) {
                    ArrayList arrayList = data.items;
                    // Needs at least two items: index 0 is read as the original image and index 1
                    // as the compressed one; with fewer items nothing on the screen changes.
                    if (arrayList != null && arrayList.size() >= 2) {
                        long originalSize = ((ImageInfo) data.items.get(0)).size;
                        long compressedSize = ((ImageInfo) data.items.get(1)).size;
                        // The percentage is set only when both the original size and the saving
                        // are positive. Example: 2,000,000 and 500,000 bytes give 1,500,000 /
                        // 2,000,000 * 100 = 75%, and the int cast truncates any fraction.
                        if (originalSize > 0) {
                            long savedSize = originalSize - compressedSize;
                            if (savedSize > 0) {
                                ((ActivityFc15PhotoCompressResultBinding) resultActivity.binding).tvSavedSize.setText(((int) ((((float) savedSize) / ((float) originalSize)) * 100.0f)) + "%");
                            }
                        }
                        ((ActivityFc15PhotoCompressResultBinding) resultActivity.binding).loadingLayout.setVisibility(View.GONE);
                        ((ActivityFc15PhotoCompressResultBinding) resultActivity.binding).statusText.setVisibility(View.GONE);
                        ((ActivityFc15PhotoCompressResultBinding) resultActivity.binding).tvAfterSize.setText(resultActivity.getString(R.string.txt_optimization_after_size, FormatUtils.formatTrashSize(compressedSize)));
                        // Glide loads the compressed image's path, caches it with
                        // DiskCacheStrategy.ALL, skips the fade and center-crops it into
                        // photoView.
                        Glide.with(resultActivity).load(((ImageInfo) data.items.get(1)).path)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().centerCrop()
                                .into(((ActivityFc15PhotoCompressResultBinding) resultActivity.binding).photoView);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
