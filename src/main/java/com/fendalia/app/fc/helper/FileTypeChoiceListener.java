/*
 * Handles a choice made in the file-type dialog. It maps the chosen row to a MIME type, dismisses
 * the dialog and logs a click event. It then asks the system to view the file through a
 * FileProvider URI, and shows a toast when no app can open it or the path is rejected.
 */
package com.fendalia.app.fc.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.fendalia.app.dialog.FileTypeAdapter;
import com.fendalia.app.dialog.FileTypeDialog;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.lib.utils.ToastUtils;

import java.io.File;

class FileTypeChoiceListener implements FileTypeAdapter.OnItemClickListener {
    public final FileTypeDialog dialog;
    public final int categoryIndex;
    public final String fileName;
    public final int subTypeIndex;
    public final Context context;
    public final String filePath;

    public FileTypeChoiceListener(FileTypeDialog dialog, int categoryIndex, String fileName, int subTypeIndex, BaseFunctionActivity activity, String filePath) {
        this.dialog = dialog;
        this.categoryIndex = categoryIndex;
        this.fileName = fileName;
        this.subTypeIndex = subTypeIndex;
        // The activity is kept only as a Context, which is used to start the viewer and load
        // strings.
        this.context = activity;
        this.filePath = filePath;
    }

    @Override
    public void onItemClick(int position) {
        Context context = this.context;
        String type = "*/*";
        String eventName = "file_type_doc_click";
        // Rows are read as 0 text, 1 audio, 2 video, 3 image, so the dialog has to list them in
        // that order.
        switch (position) {
            case 0:
                type = "text/plain";
                break;
            case 1:
                type = "audio/*";
                eventName = "file_type_audio_click";
                break;
            case 2:
                type = "video/*";
                eventName = "file_type_video_click";
                break;
            case 3:
                type = "image/*";
                eventName = "file_type_photo_click";
                break;
        }
        // Dismissed before logging and launching, so the dialog is closed even when opening fails.
        dialog.dismiss();
        AnalyticsManager.getInstance().logEventWithParams(
                AnalyticsReporter.nameOf(categoryIndex), eventName, new String[]{fileName, AnalyticsReporter.nameOf(subTypeIndex)});
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Uses the same provider authority as FileOpener.
            Uri uri = FileProvider.getUriForFile(context, "com.ludashi.clean.provider", new File(this.filePath));
            intent.setDataAndType(uri, type);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(context.getString(R.string.txt_tips_can_not_open_file));
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(context.getString(R.string.txt_tips_can_not_open_file));
        }
    }
}
