package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.worker.DuplicateFilePresenter;
import com.fendalia.app.main.adapter.DuplicateFileAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Check-box taps of the duplicate-file list. The tapped view's tag is the row's data: mode 0 a
 * list of files (the preselected-files group), mode 1 a RepeatGroupModel, mode 2 one
 * RepeatFileItem. A group tap ticks every file when not all are ticked, else clears them all; a
 * file tap flips that file. The sizes, button and list are then refreshed.
 */
public final class CheckClickDispatcher implements View.OnClickListener {
    public final DuplicateFileAdapter adapter;
    public final int mode;

    public CheckClickDispatcher(DuplicateFileAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (mode == 2) {
            if (!(tag instanceof RepeatFileItem)) {
                return;
            }
            RepeatFileItem item = (RepeatFileItem) tag;
            item.fileInfo.isSelected = !item.fileInfo.isSelected;
        } else {
            List<RepeatFileItem> items;
            if (mode == 1 && tag instanceof RepeatGroupModel) {
                items = ((RepeatGroupModel) tag).items;
            } else if (tag instanceof ArrayList) {
                items = (ArrayList<RepeatFileItem>) tag;
            } else {
                return;
            }
            boolean allSelected = true;
            for (RepeatFileItem item : items) {
                if (!item.fileInfo.isSelected) {
                    allSelected = false;
                    break;
                }
            }
            for (RepeatFileItem item : items) {
                item.fileInfo.isSelected = !allSelected;
            }
        }
        Object worker = adapter.activity.worker;
        if (worker instanceof DuplicateFilePresenter) {
            ((DuplicateFilePresenter) worker).refreshSizeText();
        } else {
            adapter.refresh();
        }
    }
}
