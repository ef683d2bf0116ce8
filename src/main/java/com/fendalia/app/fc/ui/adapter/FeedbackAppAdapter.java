/*
 * Supplies one page of mail apps to a list view, four apps per page, and shows each app's label
 * and icon in an inflated row.
 */
package com.fendalia.app.fc.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ludashi.clean.R;
import com.mellenex.support.MailApp;

import java.util.ArrayList;

public class FeedbackAppAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public final ArrayList<MailApp> items;

    /**
     * Copies items from page*4 up to (page+1)*4, exclusive, and stops early at the list's end.
     * With a 10-item list, page 2 runs i from 8 and copies only items 8 and 9.
     */
    public FeedbackAppAdapter(ArrayList<MailApp> list, int page) {
        items = new ArrayList<>();

        int start = page * 4;
        int end = ((page + 1) * 4);
        for (int i = start; i < list.size() && i < end; ++i)
            items.add(list.get(i));
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MailApp item = items.get(position);
        ViewHolder viewHolder;
        // A recycled view carries its ViewHolder in its tag, so the two child views are looked up
        // only once per inflated row.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            if (inflater == null) {
                // The inflater is created lazily from the first parent's context and then reused.
                inflater = LayoutInflater.from(parent.getContext());
            }
            convertView = inflater.inflate(R.layout.item_feedback_app, null);
            viewHolder = new ViewHolder();
            viewHolder.appName = (TextView) convertView.findViewById(R.id.app_name);
            viewHolder.appIcon = (ImageView) convertView.findViewById(R.id.app_icon);
            convertView.setTag(viewHolder);
        }
        viewHolder.appName.setText(item.label);
        viewHolder.appIcon.setImageDrawable(item.icon);
        viewHolder.appIcon.setPadding(0, 0, 0, 0);
        return convertView;
    }

    public class ViewHolder {
        public TextView appName;
        public ImageView appIcon;
    }
}
