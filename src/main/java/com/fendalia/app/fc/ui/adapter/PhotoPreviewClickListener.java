/*
 * Opens the photo preview screen for one similar photo when its thumbnail is clicked, passing the
 * adapter's source key, the photo's similarity type and its image path.
 */
package com.fendalia.app.fc.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.support.ClickGuard;
import com.mellenex.support.PhotoSimilarItem;
import com.fendalia.app.fc.ui.photo.FC14PhotoClearPreviewActivity;

import pritania.sdk.api.IPhotoSimilar;

class PhotoPreviewClickListener implements View.OnClickListener {

    public final SimilarPhotoAdapter adapter;
    public final PhotoSimilarItem photo;

    public PhotoPreviewClickListener(SimilarPhotoAdapter adapter, PhotoSimilarItem photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        ClickGuard instance = ClickGuard.getInstance();
        // When ClickGuard refuses the click, nothing is started.
        if (instance.canClick()) {
            Context context = adapter.context;
            String from = adapter.from;
            IPhotoSimilar.SimilarType similarType = photo.similarType;
            String imagePath = photo.imagePath;
            Intent intent = new Intent(context, FC14PhotoClearPreviewActivity.class);
            // a non-activity context needs a new task to start an activity
            if (!(context instanceof AppCompatActivity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("intent_key_from", from);
            intent.putExtra("KEY_PHOTO_TYPE", similarType);
            // The image path goes under the key named KEY_PHOTO_POSITION, so the preview screen
            // has to read it from that key.
            intent.putExtra("KEY_PHOTO_POSITION", imagePath);
            context.startActivity(intent);
        }
    }
}
