/*
 * Glide bitmap transformation that redraws an image with rounded corners, with the radius given in
 * dp. transform paints the source through a BitmapShader into a same-sized ARGB_8888 bitmap.
 * equals and hashCode depend on the class and the pixel radius, which Glide uses to tell
 * transformations apart.
 */
package com.mellenex.support;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.Objects;

public class RoundedCornersTransform extends BitmapTransformation {

    // 记录圆角弧度
    public float radius = 0f;

    public RoundedCornersTransform(int radius) {
        // Uses the system display density, so radius 8 on a density-3 screen gives 24 pixels.
        float fl = Resources.getSystem().getDisplayMetrics().density;
        this.radius = fl * radius;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // 初始化包含着需要圆角裁切图片的Bitmap和画布，同时分配内存
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // 设置待裁切的图片
        Paint paint = new Paint();
        // The shader spans exactly the rectangle that is drawn, so the CLAMP edge mode never
        // shows.
        BitmapShader bitmapShader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        // 画圆角矩形
        RectF rectf = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectf, radius, radius, paint);
        // 返回位图
        return bitmap;
    }

    /**
     * 判断是否同一个类，判断本类的特有属性
     */
    @Override
    public final boolean equals(@Nullable Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    /**
     * 修改当前对象的hashCode,增加本类的特有属性，建议使用本类的类名 + 其他属性参与生成hashCode
     */
    @Override
    public final int hashCode() {
        // Hashes the class name joined with the radius, for example "RoundedCornersTransform24.0",
        // so equal radii give equal hashes.
        return Objects.hash(this.getClass().getSimpleName() + radius);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
