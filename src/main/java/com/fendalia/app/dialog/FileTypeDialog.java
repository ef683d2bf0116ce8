/*
 * Non-cancelable list dialog that offers four file types in a vertical RecyclerView and passes the
 * caller's click listener on to the adapter.
 */
package com.fendalia.app.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ludashi.clean.R;
import com.mellenex.support.DialogKeyListener;
import com.mellenex.support.FileTypeBinding;

import java.util.ArrayList;

public class FileTypeDialog extends BaseDialog<FileTypeBinding> {
    public static final int DEFAULT_TYPE = 0;
    public final ArrayList typeNames = new ArrayList();
    public FileTypeAdapter typeAdapter;
    /**
     * Must be set before the dialog's view is created, because setupView copies it into the
     * adapter only once.
     */
    public FileTypeAdapter.OnItemClickListener selectedType;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_file_type_dialog;
    }

    @Override
    public final void setupView(Bundle savedInstanceState) {
        setCancelable(false);
        getDialog().setOnKeyListener(new DialogKeyListener(this, 1));
        // The order of these calls is the order of the rows: document, audio, video, photo.
        typeNames.add(getString(R.string.txt_file_type_document));
        typeNames.add(getString(R.string.txt_file_type_audio));
        typeNames.add(getString(R.string.txt_file_type_video));
        typeNames.add(getString(R.string.txt_file_type_photo));

        typeAdapter = new FileTypeAdapter(getContext(), typeNames);
        typeAdapter.itemClickListener = selectedType;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(typeAdapter);
    }
}
