/*
 * Makes a blurred copy of a bitmap. It copies the pixels into an ARGB_8888 bitmap, shrinks that
 * fifteenfold, blurs the small image with a RenderScript intrinsic and returns the small bitmap.
 * The input is only read.
 */
package com.mellenex.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurHelper {

    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap originalBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        originalBitmap.setPixels(pixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        float scaleRatio = 15;
        // For example, a 1080x1920 input gives 72x128. Any side under 8 pixels rounds to 0, which
        // createScaledBitmap rejects.
        int width = Math.round(originalBitmap.getWidth() * 1.0F / scaleRatio);
        int height = Math.round(originalBitmap.getHeight() * 1.0F / scaleRatio);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
        RenderScript rs = RenderScript.create(context);
        // U8_4 matches the four 8-bit channels of ARGB_8888.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
        // Set the blur radius
        float defaultBlurRadius = 20.0f;
        // A radius of 20 lies within the intrinsic's accepted range of 0 to 25.
        blurScript.setRadius(defaultBlurRadius);
        // Start the ScriptIntrinisicBlur
        blurScript.setInput(tmpIn);
        blurScript.forEach(tmpOut);
        // Copy the output to the blurred bitmap
        tmpOut.copyTo(inputBitmap);
        //clean up
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return inputBitmap;
    }
}
