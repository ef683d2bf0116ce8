/*
 * Shows one image before and after compression. start packs the ImageInfo into the intent. proceed
 * shows the original size with placeholder after and saved sizes, loads the picture with Glide,
 * and asks CompressApi.previewItem for the compressed result. CompressCallback receives that
 * outcome and posts runnables to the main thread to update the screen. The CompressApi is
 * destroyed with the activity.
 */
package com.fendalia.app.fc.ui.photo;

import pritania.sdk.entry.ImageInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.ActivityFc15PhotoCompressResultBinding;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.ImageLoadListener;
import com.mellenex.support.OptionProvider;
import com.mellenex.support.CompressApi;
import com.mellenex.support.ProgressViewModel;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;

public class FC15PhotoCompressResultActivity extends BaseFunctionActivity {
    public CompressApi viewModel;
    public ImageInfo imageDetail;
    @Override
    public final ProgressViewModel createModel() {
        return null;
    }

    @Override
    public final BannerAdView createWorker() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc15_photo_compress_result;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_optimization_result;
    }

    @Override
    public final int getPageType() {
        return 15;
    }

    @Override
    public final boolean isNotificationAnim() {
        return true;
    }

    @Override
    public final void proceed() {
        super.proceed();
        // The screen must be launched through start, which supplies this extra; without it
        // imageDetail is null and the size read below fails.
        this.imageDetail = (ImageInfo) getIntent().getParcelableExtra("image_detail");
        this.viewModel = (CompressApi) ErrorHandler.of(this).get(CompressApi.class);
        ((ActivityFc15PhotoCompressResultBinding) this.binding).tvAfterSize.setText(getString(R.string.txt_optimization_after_size, "---"));
        ((ActivityFc15PhotoCompressResultBinding) this.binding).tvSavedSize.setText("---");
        ((ActivityFc15PhotoCompressResultBinding) this.binding).tvBeforeSize.setText(getString(R.string.txt_optimization_before_size, FormatUtils.formatTrashSize(this.imageDetail.size)));
        // Glide caches both source and transformed data on disk, skips the fade and crops the
        // image to fill the view.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(this.imageDetail.path)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().centerCrop();
        ImageLoadListener<Drawable> loadListener = new ImageLoadListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(@Nullable GlideException exception) {
                // Returning false lets Glide go on with its usual failure handling, and the
                // loading views stay visible.
                return false;
            }

            @Override
            public final boolean onResourceReady(Object obj) {
                ((ActivityFc15PhotoCompressResultBinding) FC15PhotoCompressResultActivity.this.binding).ivLoading.setVisibility(View.GONE);
                ((ActivityFc15PhotoCompressResultBinding) FC15PhotoCompressResultActivity.this.binding).loadingView.setVisibility(View.GONE);
                // Returning false lets Glide still set the drawable into ivPhoto after the loading
                // views are hidden.
                return false;
            }
        };
        // The builder keeps only this listener.
        requestBuilder.listener(loadListener).into(((ActivityFc15PhotoCompressResultBinding) this.binding).ivPhoto);
        // The compressed preview is requested for the same image, and its answer arrives in
        // CompressCallback.
        this.viewModel.previewItem(new CompressCallback(this), this.imageDetail);
    }

    /**
     * Result of the before/after compress of one image. The callbacks may not run on the main
     * thread, so view updates are posted to it.
     */
    public static class CompressCallback implements OptionProvider.Callback<ImageInfo> {
        /**
         * The activity whose views the posted runnables update.
         */
        public final FC15PhotoCompressResultActivity activity;

        public CompressCallback(FC15PhotoCompressResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onError(int code, OptionProvider.Error error) {
        }

        @Override
        public final void onStatus(int code) {
            Logger.debugJoined("TAG_PhotoCompress", SpanUtils.concatInt("onError：", code));
            ThreadUtils.runOnMainThread(new PhotoCompressUiRunnable(this, 1));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void onSuccess(OptionProvider.Result<ImageInfo> result) {
            ThreadUtils.runOnMainThread(new CompressResultRunnable(this, result, 1));
        }
    }

    /**
     * Puts the image under image_detail, the key proceed reads, along with an empty source page.
     */
    public static void start(Context context, ImageInfo imageInfo) {
        Intent intent = new Intent(context, FC15PhotoCompressResultActivity.class);
        intent.putExtra("image_detail", imageInfo);

        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. The check
        // is against AppCompatActivity, so a plain Activity also gets the flag.
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", "");
        context.startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        // Releases the CompressApi before the base teardown; the field is null when proceed never
        // ran.
        CompressApi compressModule = this.viewModel;
        if (compressModule != null) {
            compressModule.destroy();
        }
        super.onDestroy();
    }
}
