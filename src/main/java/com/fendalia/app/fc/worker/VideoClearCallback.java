/*
 * Handles the end of a video clear run for a presenter. onFinished drops the cleared videos from
 * every category and recomputes each category's size and selection counters from the videos left.
 * It then sets the header animation to one repeat and finishes the activity with the presenter's
 * selectedSize once that animation ends. Start and progress events are ignored.
 */
package com.fendalia.app.fc.worker;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;
import com.mellenex.support.ScanBinding;
import com.mellenex.support.VideoCategoryModel;
import com.mellenex.support.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频清理回调
 */
class VideoClearCallback implements ICallbackVideoClear {

    public final VideoCleanPresenter presenter;
    /**
     * 已经选择要清理的数据
     */
    public final List selectedItems;

    public VideoClearCallback(VideoCleanPresenter presenter, ArrayList selectedItems) {
        this.presenter = presenter;
        this.selectedItems = selectedItems;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onProgress(int scanedNum, int foundRubbishSize, VideoInfo videoResult) {

    }

    @Override
    public final void onFinished(int resultCode) {
        // Nothing is updated when the presenter reports the host inactive or the activity is
        // already finishing.
        if (!presenter.isAttached() || presenter.activity.isFinishing()) {
            return;
        }
        if (selectedItems.size() != 0 && presenter.categories.size() != 0) {
            // removeAll runs on every category; a category holding none of the cleared videos is
            // left unchanged.
            for (VideoCategoryModel itemNode : presenter.categories) {
                itemNode.videos.removeAll(selectedItems);
            }
            final ArrayList<VideoCategoryModel> categories = presenter.categories;
            if (categories != null && categories.size() != 0) {
                for (VideoCategoryModel itemNode : presenter.categories) {
                    // Counters are rebuilt from zero, and categoryId is reset to 0 for every
                    // category. Example: a category left with 30 MB and 20 MB videos, one still
                    // ticked, gets totalSize 50 MB, selectedCount 1 and allSelected true.
                    itemNode.categoryId = 0;
                    itemNode.totalSize = 0;
                    itemNode.allSelected = false;
                    itemNode.selectedCount = 0;

                    for (VideoItem subItem : itemNode.videos) {
                        itemNode.totalSize += subItem.video.size;
                        if (subItem.video.isSelected) {
                            itemNode.selectedCount++;
                        }
                    }
                    if (itemNode.selectedCount != 0) {
                        itemNode.allSelected = true;
                    }
                }
            }
        }

        // 动画结束后展示清理结果
        ((ScanBinding) presenter.activity.binding).header.animationView.setRepeatCount(1);
        ((ScanBinding) presenter.activity.binding).header.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // The reported result is the size gathered in startClear, whatever resultCode the
                // SDK returned.
                presenter.activity.finishWithResult(presenter.selectedSize);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
    }
}
