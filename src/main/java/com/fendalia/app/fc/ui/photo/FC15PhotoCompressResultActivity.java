package com.fendalia.app.fc.ui.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.l;
import com.bumptech.glide.load.engine.s;
import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.ActivityFc15PhotoCompressResultBinding;
import com.mellenex.support.AppHelper;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.ImageLoadListener;
import com.mellenex.support.OptionProvider;
import com.mellenex.support.PhotoCompressModule;
import com.mellenex.support.ProgressViewModel;
import com.fendalia.app.fc.ui.FcBaseActivity;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;

/**
 * Shows one image before and after compression. The image arrives in the "image_detail" extra that
 * start() sets.
 */
public class FC15PhotoCompressResultActivity extends FcBaseActivity {
    public PhotoCompressModule viewModel;
    public pritania.sdk.entry.c imageDetail;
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
        // Only the size before compression is known at this point. The after and saved sizes show
        // "---" until compression reports back.
        this.imageDetail = (pritania.sdk.entry.c) getIntent().getParcelableExtra("image_detail");
        this.viewModel = (PhotoCompressModule) ErrorHandler.of(this).get(PhotoCompressModule.class);
        ((ActivityFc15PhotoCompressResultBinding) this.binding).tvAfterSize.setText(getString(R.string.txt_optimization_after_size, "---"));
        ((ActivityFc15PhotoCompressResultBinding) this.binding).tvSavedSize.setText("---");
        ((ActivityFc15PhotoCompressResultBinding) this.binding).tvBeforeSize.setText(getString(R.string.txt_optimization_before_size, FormatUtils.formatTrashSize(this.imageDetail.e)));
        com.bumptech.glide.g requestBuilder = (com.bumptech.glide.g) ((com.bumptech.glide.g) ((com.bumptech.glide.g) com.bumptech.glide.a.c(this)
                .c(this).c(this.imageDetail.b).f(l.a)).r()).c();
        ImageLoadListener loadListener = new ImageLoadListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(@Nullable s exception) {
                return false;
            }

            @Override
            public final boolean onResourceReady(Object obj) {
                ((ActivityFc15PhotoCompressResultBinding) FC15PhotoCompressResultActivity.this.binding).ivLoading.setVisibility(8);
                ((ActivityFc15PhotoCompressResultBinding) FC15PhotoCompressResultActivity.this.binding).loadingView.setVisibility(8);
                return false;
            }
        };
        // The builder ends up with a new list holding only this listener. Any listeners it held
        // before are dropped.
        requestBuilder.G = null;
        (requestBuilder.G = new ArrayList<>()).add(loadListener);
        requestBuilder.z(((ActivityFc15PhotoCompressResultBinding) this.binding).ivPhoto);
        // The callbacks may not run on the main thread, so view updates are posted to it.
        this.viewModel.compress(new OptionProvider.Callback<pritania.sdk.entry.c>() {
            @Override
            public final void onError(int code, OptionProvider.Error error) {
            }

            @Override
            public final void onStatus(int code) {
                Logger.debugJoined("TAG_PhotoCompress", AppHelper.concatInt("onError：", code));
                ThreadUtils.runOnMainThread(new PhotoCompressUiRunnable(this, 1));
            }

            @Override
            @SuppressLint("SetTextI18n")
            public final void onSuccess(OptionProvider.Result<pritania.sdk.entry.c> result) {
                ThreadUtils.runOnMainThread(new CompressResultRunnable(this, result, 1));
            }
        }, this.imageDetail);
    }

    public static void start(Context context, pritania.sdk.entry.c imageInfo) {
        Intent intent = new Intent(context, FC15PhotoCompressResultActivity.class);
        intent.putExtra("image_detail", imageInfo);

        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", "");
        context.startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        // viewModel is null when proceed never ran.
        PhotoCompressModule compressModule = this.viewModel;
        if (compressModule != null) {
            compressModule.destroy();
        }
        super.onDestroy();
    }
}
