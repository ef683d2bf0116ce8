/*
 * Shows a list of file-type labels as RecyclerView rows, each row being the TextView inflated from
 * item_file_type_list. A click on a row's label is handled by a ChildClickListener built with
 * index 0, this adapter and that row's holder. itemClickListener is a public field that the owner
 * of the adapter assigns.
 */
package com.fendalia.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;
import com.mellenex.support.ChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class FileTypeAdapter extends RecyclerView.Adapter<FileTypeAdapter.FileTypeViewHolder> {
    public final List<String> items;
    public final Context context;
    /**
     * Set by the owner of the adapter; it stays null until assigned.
     */
    public OnItemClickListener itemClickListener;

    public FileTypeAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built with null without failing
        // here.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FileTypeViewHolder holder, int position) {
        FileTypeViewHolder fileHolder = holder;
        // Reads the row through the holder's current binding position rather than the position
        // argument.
        String item = items.get(fileHolder.getBindingAdapterPosition());
        fileHolder.label.setText(item);
        fileHolder.label.setOnClickListener(new ChildClickListener(0, this, fileHolder));
    }

    @Override
    @NonNull
    public FileTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_type_list, parent, false);
        return new FileTypeViewHolder(view);
    }

    /**
     * Receives the position of the chosen row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class FileTypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public FileTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.fileTypeTv);
        }
    }
}
