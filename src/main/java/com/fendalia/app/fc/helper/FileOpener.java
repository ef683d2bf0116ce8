/*
 * Opens a file in another app with ACTION_VIEW when its extension maps to a known MIME type.
 * Otherwise it logs an analytics event and shows a FileTypeDialog. That dialog's
 * FileTypeChoiceListener then opens the file with a type the user picks.
 */
package com.fendalia.app.fc.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.MimeTypes;
import com.fendalia.app.dialog.FileTypeDialog;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.lib.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;

public class FileOpener {
    public static void openFile(
            final BaseFunctionActivity activity,
            final String currentPath,
            final int categoryIndex,
            final int subTypeIndex,
            final String fileName) {
        String mime = "*/*";
        // Searches the whole path, so "/data/dir.v2/file" gives the suffix "v2/file", which
        // matches nothing and falls back to the dialog.
        int loc = currentPath.lastIndexOf('.');
        if (loc != -1) {
            // Lower-cased before lookup, so "a.MP3" is looked up as "mp3".
            String suffix = currentPath.substring(loc + 1, currentPath.length()).toLowerCase();
            HashMap mimeTable = MimeTypes.mimeTable;
            String type;
            // A path ending in a dot gives an empty suffix and skips the lookup.
            if (TextUtils.isEmpty(suffix)) {
                type = null;
            } else {
                type = (String) MimeTypes.extensionToMime.get(suffix);
            }
            if (type != null) {
                mime = type;
            }
        }
        if (!TextUtils.isEmpty(mime) && !TextUtils.equals(mime, "*/*")) {
            try {
                Intent intent = new Intent();
                // NEW_TASK lets the viewer start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // Gives the receiving app read access to the content URI, which it could not open
                // otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority has to match the provider declared for the app. FileProvider
                // throws IllegalArgumentException for a path outside its configured roots, and
                // that lands in the generic catch below.
                Uri uri = FileProvider.getUriForFile(activity, "com.ludashi.clean.provider", new File(currentPath));

                intent.setDataAndType(uri, mime);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShort(activity.getString(R.string.txt_tips_can_not_open_file));
            } catch (Exception ignored) {
                ToastUtils.showShort(activity.getString(R.string.txt_tips_can_not_open_file));
            }
        } else {
            // Records that the chooser was shown, tagged with the file name and subtype name.
            AnalyticsManager.getInstance().logEventWithParams(
                    AnalyticsReporter.nameOf(categoryIndex), "file_type_choose_show", new String[]{fileName, AnalyticsReporter.nameOf(subTypeIndex)});
            FileTypeDialog dialog = new FileTypeDialog();
            FileTypeChoiceListener choiceListener = new FileTypeChoiceListener(
                    dialog, categoryIndex, fileName, subTypeIndex, activity, currentPath);
            // The dialog reaches the choice listener through this field, so it has to be set
            // before show.
            dialog.selectedType = choiceListener;
            // No dialog is shown on an activity that is already finishing.
            if (!activity.isFinishing()) {
                dialog.show(activity.getSupportFragmentManager(), "File Type Dialog");
            }
        }
    }
}
