/*
 * A single View.OnClickListener whose behavior is chosen by kind; owner and payload hold the
 * objects that each branch needs. Kinds 0 and 1 handle adapter rows, kinds 2 to 4 open a file
 * found by a cleaning worker and close its dialog, and every other kind is treated as a
 * duplicate-file row. The casts mean owner and payload must match the kind, or onClick throws
 * ClassCastException.
 */
package com.mellenex.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.fendalia.app.dialog.FileTypeAdapter;
import com.fendalia.app.fc.helper.FileOpener;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.app.fc.ui.FC10WhatsappActivity;
import com.fendalia.app.fc.ui.FC7DuplicationFileActivity;
import com.fendalia.app.fc.ui.FC8BigFileActivity;
import com.fendalia.app.fc.ui.photo.FC15PhotoCompressResultActivity;
import com.fendalia.app.fc.worker.BigFilePresenter;
import com.fendalia.app.fc.worker.DuplicateFilePresenter;
import com.fendalia.app.fc.worker.WhatsAppCleanWorker;
import com.fendalia.app.main.adapter.DuplicateFileAdapter;

import java.io.File;

public final class FileClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector: 0 is a file-type row, 1 a compressed image, 2 a WhatsApp file, 3 a
     * duplicate file, 4 a big file, and anything else is a duplicate-file selection.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public FileClickDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FileTypeAdapter adapter = (FileTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (FileTypeAdapter.FileTypeViewHolder) payload;
                FileTypeAdapter.OnItemClickListener listener = adapter.itemClickListener;
                // Nothing happens if no listener is registered or while the holder has no adapter
                // position, such as during a removal.
                if (listener == null) return;
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                String item = adapter.items.get(holder.getBindingAdapterPosition());
                listener.onItemClick(pos);
                break;
            }
            case 1: {
                CompressGroupAdapter adapter = (CompressGroupAdapter) owner;
                pritania.sdk.entry.ImageInfo imageInfo = (pritania.sdk.entry.ImageInfo) payload;
                // Opens the result screen only when ClickGuard.canClick allows it.
                if (ClickGuard.getInstance().canClick()) {
                    FC15PhotoCompressResultActivity.start(adapter.context, imageInfo);
                }
                break;
            }
            case 2: {
                WhatsAppCleanWorker worker = (WhatsAppCleanWorker) owner;
                ProfessionalInfo item = (ProfessionalInfo) payload;
                BaseFunctionActivity activity = worker.activity;
                AnalyticsReporter.reportFileOpenOpen(activity);
                FC10WhatsappActivity whatsappActivity = (FC10WhatsappActivity) activity;
                // Sets returnFromSettings on the host activity before openFile is called; openFile
                // also receives function code 10 and the activity's resultFuncCode and fromPage.
                whatsappActivity.returnFromSettings = true;
                FileOpener.openFile(activity, item.path, 10, whatsappActivity.resultFuncCode, whatsappActivity.fromPage);
                // The dialog is dismissed and its reference cleared, so it must still be set when
                // this row is clicked.
                worker.scanDialog.dismiss();
                worker.scanDialog = null;
                break;
            }
            case 3: {
                DuplicateFilePresenter presenter = (DuplicateFilePresenter) owner;
                RepeatFileItem item = (RepeatFileItem) payload;
                BaseFunctionActivity activity = presenter.activity;
                ((FC7DuplicationFileActivity) activity).returnFromSettings = true;
                AnalyticsReporter.reportFileOpenOpen(activity);
                // The full path is directory plus separator plus file name; for example
                // "/sdcard/Download" and "a.jpg" give "/sdcard/Download/a.jpg" on Android.
                String path = (item.fileInfo.path + File.separator) + item.fileInfo.filename;
                FC7DuplicationFileActivity duplicationActivity = (FC7DuplicationFileActivity) activity;
                // Same flow as kind 2, but with function code 7 and the duplicate-file activity's
                // page info.
                FileOpener.openFile(activity, path, 7, duplicationActivity.resultFuncCode, duplicationActivity.fromPage);
                presenter.scanDialog.dismiss();
                presenter.scanDialog = null;
                break;
            }
            case 4: {
                BigFilePresenter presenter = (BigFilePresenter) owner;
                TrashInfo item = (TrashInfo) payload;
                BaseFunctionActivity activity = presenter.activity;
                AnalyticsReporter.reportFileOpenOpen(activity);
                FC8BigFileActivity bigFileActivity = (FC8BigFileActivity) activity;
                bigFileActivity.returnFromSettings = true;
                // Uses function code 8 for the big-file screen; this branch clears resultDialog
                // rather than scanDialog.
                FileOpener.openFile(activity, item.path, 8, bigFileActivity.resultFuncCode, bigFileActivity.fromPage);
                presenter.resultDialog.dismiss();
                presenter.resultDialog = null;
                break;
            }
            default: {
                // Reached for any kind other than 0 to 4; the selected item goes to the adapter's
                // listener if one is registered.
                DuplicateFileAdapter adapter = (DuplicateFileAdapter) owner;
                RepeatFileItem item = (RepeatFileItem) payload;
                DuplicateFileAdapter.OnFileSelectedListener listener = adapter.listener;

                if (listener != null) {
                    listener.onFileSelected(item);
                }
                break;
            }
        }
    }
}
