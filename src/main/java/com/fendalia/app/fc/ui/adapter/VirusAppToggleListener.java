/*
 * Flips one app's selection when its row is clicked.
 */
package com.fendalia.app.fc.ui.adapter;

import android.view.View;

import com.mellenex.support.VirusEntry;

class VirusAppToggleListener implements View.OnClickListener {

    public final VirusAppAdapter adapter;
    public final VirusEntry app;
    public final int position;

    public VirusAppToggleListener(VirusAppAdapter adapter, VirusEntry app, int position) {
        this.adapter = adapter;
        this.app = app;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The entry's flag is flipped first, so the listener gets the new state and the rebound
        // row's checkbox shows it; position is the one captured at bind time.
        boolean isChecked = app.selected = !app.selected;
        if (adapter.listener != null) {
            adapter.listener.onAppSelected(app.packageName, isChecked);
        }
        adapter.notifyItemChanged(position);
    }
}
