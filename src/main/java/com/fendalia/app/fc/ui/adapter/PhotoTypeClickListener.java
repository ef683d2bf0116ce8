/*
 * Opens the photo list screen for one similar-photo category when its row is clicked, passing the
 * adapter's source key and the category's similarity type.
 */
package com.fendalia.app.fc.ui.adapter;

import pritania.sdk.entry.PhotoSimilarCategory;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.support.ClickGuard;
import com.fendalia.app.fc.ui.photo.FC14PhotoListActivity;

import pritania.sdk.api.IPhotoSimilar;

class PhotoTypeClickListener implements View.OnClickListener {

    public final PhotoTypeAdapter adapter;
    public final PhotoSimilarCategory photoType;

    public PhotoTypeClickListener(PhotoTypeAdapter adapter, PhotoSimilarCategory photoType) {
        this.adapter = adapter;
        this.photoType = photoType;
    }

    @Override
    public void onClick(View v) {
        ClickGuard instance = ClickGuard.getInstance();
        // A click that ClickGuard refuses starts nothing.
        if (instance.canClick()) {
            Context context = adapter.context;
            String fromKey = adapter.fromKey;
            IPhotoSimilar.SimilarType similarType = photoType.similarType;
            Intent intent = new Intent(context, FC14PhotoListActivity.class);
            // a non-activity context needs a new task to start an activity
            if (!(context instanceof AppCompatActivity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The list screen gets the same two keys the preview screen uses for source and type,
            // but no photo path.
            intent.putExtra("intent_key_from", fromKey);
            intent.putExtra("KEY_PHOTO_TYPE", similarType);
            context.startActivity(intent);
        }
    }
}
