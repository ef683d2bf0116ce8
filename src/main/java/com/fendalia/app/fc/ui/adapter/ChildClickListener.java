/*
 * Opens the photo preview screen for one recycle-bin photo when its thumbnail is clicked, passing
 * along the adapter's from tag and the photo's path.
 */
package com.fendalia.app.fc.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.support.RecycleBinEntity;
import com.fendalia.app.fc.ui.photo.FC14PhotoRecyclerPreviewActivity;

class ChildClickListener implements View.OnClickListener {
    public final        RecycleBinEntity    child;
    public final        PhotoGroupAdapter    adapter;

    public ChildClickListener(PhotoGroupAdapter adapter, RecycleBinEntity child) {
        this.adapter = adapter;
        this.child = child;
    }

    @Override
    public void onClick(View itemView) {
        PhotoGroupAdapter photoAdapter = adapter;

        Context context = photoAdapter.context;
        String fromScene = photoAdapter.from;
        String filePath = child.recycleBinPath;

        int startIndex = FC14PhotoRecyclerPreviewActivity.START_INDEX;

        Intent intent = new Intent(context, FC14PhotoRecyclerPreviewActivity.class);
        // When the context is not an AppCompatActivity, an extra launch flag is added to the
        // intent before it is started.
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(0x10000000);
        }
        intent.putExtra("intent_key_from", fromScene);
        // Despite the key name, the value sent under KEY_PHOTO_POSITION is the photo's recycle-bin
        // file path, not an index.
        intent.putExtra("KEY_PHOTO_POSITION", filePath);

        context.startActivity(intent);
    }
}
