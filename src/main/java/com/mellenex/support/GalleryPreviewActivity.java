/*
 * A static starter packs the photo and a source tag into an Intent and starts this screen.
 * onCreate makes a black, fit-centered ImageView the whole content, reads the photo back under the
 * same extra key, and has Glide load its path.
 */
package com.mellenex.support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import pritania.sdk.entry.ImageInfo;

/** Shows one photo full screen; a tap closes it. */
public class GalleryPreviewActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE = "extra_image";

    public static void startGalleryPreviewActivity(Context context, ImageInfo image, String from) {
        Intent intent = new Intent(context, GalleryPreviewActivity.class);
        intent.putExtra(EXTRA_IMAGE, image);
        intent.putExtra("intent_key_from", from);
        // Starting an activity from a context that is not an activity, such as the application
        // context, needs the new-task flag; an activity context keeps the preview in its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        view.setBackgroundColor(Color.BLACK);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(v -> finish());
        setContentView(view);
        ImageInfo image = getIntent().getParcelableExtra(EXTRA_IMAGE);
        // Without a photo there is nothing to show, so the screen closes at once. The view is
        // already set, so the return skips only the Glide load.
        if (image == null) {
            finish();
            return;
        }
        Glide.with(this).load(image.path).into(view);
    }
}
